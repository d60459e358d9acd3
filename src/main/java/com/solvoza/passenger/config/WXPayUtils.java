/*
 * Starts a WeChat payment from order parameters the server has already produced. A single instance
 * holding the application context creates the WeChat API for the order's app id, and stops with a
 * toast when WeChat is not installed. Otherwise it registers the app and sends a PayReq with the
 * entity's fields copied across one to one.
 */
package com.solvoza.passenger.config;

import android.content.Context;

import com.solvoza.passenger.data.entity.WechatEntity;
import com.solvoza.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付: 用服务端下单返回的参数调起微信
 */
public class WXPayUtils {

    private static WXPayUtils instance;
    private Context mContext;

    private WXPayUtils(Context context) {
        // Keeps the application context, so passing an activity does not hold that activity in the
        // static instance.
        mContext = context.getApplicationContext();
    }

    public static WXPayUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (WXPayUtils.class) {
                if (instance == null) {
                    instance = new WXPayUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * 支付
     */
    public void pay(WechatEntity entity) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, entity.getAppid());
        if (!api.isWXAppInstalled()) {
            ToastUtil.getInstance().toast("请先安装微信");
            return;
        }
        // The app id is registered before the request is sent, as the WeChat SDK expects.
        api.registerApp(entity.getAppid());
        PayReq req = new PayReq();
        req.appId = entity.getAppid();
        req.partnerId = entity.getPartnerid();
        req.prepayId = entity.getPrepayid();
        req.packageValue = entity.getPackage();
        req.nonceStr = entity.getNoncestr();
        req.timeStamp = entity.getTimestamp();
        req.sign = entity.getSign();
        // No payment result comes back here, because sendReq only hands the request over to
        // WeChat.
        api.sendReq(req);
    }
}
