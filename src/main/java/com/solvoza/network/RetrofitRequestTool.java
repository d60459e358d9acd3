package com.solvoza.network;

import com.solvoza.utils.SP;

/**
 * 请求参数持有者：key 和 appid 由 Application 设置，登录 token 保存在 SP 中。
 */
public class RetrofitRequestTool {

    private static final String KEY_TOKEN = "RetrofitRequestTool#TOKEN";

    private static String sKey;
    private static String sAppid;

    public static void setKey(String key) {
        sKey = key;
    }

    public static String getKey() {
        return sKey;
    }

    public static void setAppid(String appid) {
        sAppid = appid;
    }

    public static String getAppid() {
        return sAppid;
    }

    /**
     * A null token removes the stored one.
     */
    public static void saveToken(SP sp, String token) {
        sp.putString(KEY_TOKEN, token);
    }

    /**
     * Returns null while no token is stored.
     */
    public static String getToken(SP sp) {
        return sp.getString(KEY_TOKEN, null);
    }
}
