/*
 * Builds the service base URLs by appending a fixed path to a shared host. Every getter reads
 * sHost at call time and logs the result with KLog, so setHost must run before the URLs are first
 * needed, and a later setHost changes the results of later calls.
 */
package com.solvoza.passenger.api;

import com.socks.library.KLog;

/**
 * description: 主要用于配置服务API
 */
public final class ApiConfig {

    private static String sHost = "";

    private ApiConfig() {

    }

    public static void setHost(String host) {
        sHost = host;
    }

    public static String getHost() {
        return sHost;
    }

    public static String getCommonApi() {
        KLog.e("========getCommonApi========" + getHost() + "/api/v1/passenger/");
        return getHost() + "/api/v1/passenger/";
    }

    /**
     * Each returned prefix ends in a slash, so relative endpoints such as "list.yueyue" are
     * appended after it. With host h this returns h/api/v1/passenger/token/order/.
     */
    public static String getOrderApi() {
        KLog.e("========getOrderApi========" + getHost() + "/api/v1/passenger/token/order/");
        return getHost() + "/api/v1/passenger/token/order/";
    }

    public static String getPassengerApi() {
        KLog.e("========getPassengerApi========" + getHost() + "/api/v1/passenger/token/");
        return getHost() + "/api/v1/passenger/token/";
    }

    public static String getConfigApi() {
        KLog.e("========getConfigApi========" + getHost() + "/api/v1/common/");
        return getHost() + "/api/v1/common/";
    }

    public static String getContactSafeApi() {
        KLog.e("========getContactSafeApi========" + getHost() + "/api/v1/passenger/token/passengerContact/");
        return getHost() + "/api/v1/passenger/token/passengerContact/";
    }
}
