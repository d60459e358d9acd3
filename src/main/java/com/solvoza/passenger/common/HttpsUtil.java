/*
 * Configures an OkHttp builder to check server certificates against the platform's default trust
 * store. The same trust manager is given to both the TLS socket factory and OkHttp.
 */
package com.solvoza.passenger.common;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * https 配置: 网络请求使用系统信任的证书校验服务端
 */
public class HttpsUtil {

    /**
     * 给 OkHttp 设置基于系统证书库的 SSLSocketFactory 和 TrustManager
     */
    public static OkHttpClient.Builder setSsl(OkHttpClient.Builder builder) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's installed CA certificates.
            factory.init((KeyStore) null);
            X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            return builder.sslSocketFactory(socketFactory, trustManager);
        } catch (Exception e) {
            // Any setup failure becomes an unchecked exception, so the caller never gets a builder
            // back.
            throw new IllegalStateException(e);
        }
    }
}
