/*
 * Retrofit converter that parses the body as a RequestBean envelope, falling back to URL-decoding
 * and RSA-decrypting it when plain parsing fails. A failed envelope is thrown as RequestError. A
 * successful one yields its data string, returned as-is for String or parsed into the target type.
 */
package com.solvoza.network.converter;

import com.alibaba.fastjson.JSON;
import com.solvoza.network.RequestBean;
import com.solvoza.network.RequestError;
import com.solvoza.utils.RsaUtil;
import com.socks.library.KLog;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Type type;

    FastJsonResponseBodyConverter( Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Reads and consumes the whole body, so it cannot be read again.
        String responseStr = value.string();
        showLogCompletion(responseStr, 150);

        T t = null;
        RequestBean requestBean;
        try {
            requestBean = JSON.parseObject(responseStr, RequestBean.class);
        } catch (Exception e) {
            requestBean = null;
            // Strips every double quote, so a body "abc" becomes abc before decoding.
            responseStr = responseStr.replace("\"", "");
        }
        /**
         * 如果正常解析成功就不用使用rsa解码
         */
        if (requestBean == null) {
            String data = null;

            // 如果服务器返回的是error就直接返回
            if("error".equals(responseStr))
                return t;

            // A bare error body has already returned null at this point. Decode or decrypt
            // failures print a stack trace and leave data null, which also returns null.
            try {
                String decodeURL = RsaUtil.decodeURL(responseStr);
                String decryptByPrivate = RsaUtil.decryptByPrivate(decodeURL, "YOUR_RSA_PRIVATE_KEY");
                data = decryptByPrivate;
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            if (data == null)
                return t;

            requestBean = JSON.parseObject(data, RequestBean.class);
            if (requestBean == null)
                return t;
        }
        // requestBean == error
        if (requestBean == null || !requestBean.getSuccess()) {
            // success == false
            throw new RequestError(requestBean);
        }
        String parseStr = requestBean.getData();
        // Identity check, so only exactly String skips the second parse.
        if (type == String.class) {
            t = (T) parseStr;
        } else {
            t = JSON.parseObject(parseStr, type);
        }
        return t;
    }

    /**
     * 打印返回结果
     *
     * @param reply
     * @param contentLength
     */
    private void showLogCompletion(String reply, int contentLength) {
        KLog.a("===========打印结果日志开始==========");
        KLog.e("返回结果", reply);
        KLog.a("===========打印结果日志结束==========");
    }

}
