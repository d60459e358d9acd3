/*
 * Sends the update library's version-check requests through one shared OkHttp client. asyncGet
 * appends the parameters to the URL's query string, asyncPost sends them as a form body, and both
 * hand the built request to enqueue. The call runs on OkHttp's own threads, so the callback is
 * invoked there: with the body text on a 2xx status, or with an IOException otherwise.
 */
package com.solvoza.passenger.util;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新检查用 OkHttp 发请求
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    /**
     * Created once per instance and shared by both methods; the 15 seconds cap connecting and each
     * read, not the whole call.
     */
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
        // 参数拼在 url 后面
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // String.valueOf turns a null value into the text "null" instead of throwing.
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            body.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private void enqueue(Request request, Callback callBack) {
        mClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    callBack.onSuccess(response.body().string());
                } else {
                    // The body is not read on this path, so closing the response releases its
                    // connection.
                    response.close();
                    callBack.onError(new IOException("HTTP " + response.code()));
                }
            }
        });
    }
}
