/*
 * Builds Retrofit service instances over an OkHttp client with fixed timeouts, system-trusted TLS
 * and an interceptor that adds the request headers. Service methods can return RxJava observables.
 * Each call builds a new client and Retrofit instance. The appid and key must be set through
 * RetrofitRequestTool before the first request, because OkHttp rejects null header values.
 */
package com.solvoza.passenger.common;

import android.content.Context;
import android.text.TextUtils;

import com.solvoza.network.RetrofitRequestTool;
import com.solvoza.network.converter.FastJsonConverterFactory;
import com.solvoza.utils.SP;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 创建 Retrofit 接口实例. 每个请求都带上请求头 token (已登录时)、appid 和 key,
 * 响应由 FastJson 转换器按 RequestBean 格式解析
 */
public class RetrofitUtil {

    /**
     * Applied separately to connecting, reading and writing.
     */
    private static final long TIMEOUT_SECONDS = 15;

    public static <T> T getService(Class<T> clazz, String baseUrl, SP sp) {
        return getService(clazz, baseUrl, sp, null);
    }

    /**
     * @param baseUrl 以 "/" 结尾的接口地址
     * @param sp      读取登录后保存的 token
     */
    public static <T> T getService(Class<T> clazz, String baseUrl, SP sp, Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // header replaces any header of the same name set by the service method, so
                    // these values take the place of the method's own.
                    Request.Builder request = chain.request().newBuilder()
                            .header("appid", RetrofitRequestTool.getAppid())
                            .header("key", RetrofitRequestTool.getKey());
                    // token 每次请求时读取, 登录或退出后立即生效
                    String token = RetrofitRequestTool.getToken(sp);
                    // A missing or empty token sends no token header at all, rather than an empty
                    // one.
                    if (!TextUtils.isEmpty(token)) {
                        request.header("token", token);
                    }
                    return chain.proceed(request.build());
                });
        OkHttpClient client = HttpsUtil.setSsl(builder).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    /**
     * 上传文件的表单项
     */
    public static MultipartBody.Part getRequestPart(String name, File file) {
        // The part carries content type multipart/form-data and uses the file's own name as its
        // filename. OkHttp reads the file when the request is written, not here.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(name, file.getName(), body);
    }
}
