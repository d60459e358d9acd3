/*
 * Shares a titled link in one of two ways. WeChat goes through the WeChat SDK as a web page
 * message to a chat or to Moments. QQ and Qzone go through an Android ACTION_SEND intent aimed at
 * their package. Instances hold no state; getInstance lazily creates one shared object.
 */
package com.solvoza.passenger.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.solvoza.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享链接: 微信好友/朋友圈走微信 SDK, QQ/QQ空间用系统分享
 */
public class ShareUtils {

    /**
     * 微信开放平台的 AppID
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String QZONE_PACKAGE = "com.qzone";
    private static final int THUMB_SIZE = 150;

    private static ShareUtils instance;

    /**
     * Checks for null outside and inside the lock, so the lock is taken only until the object
     * exists.
     */
    public static ShareUtils getInstance() {
        if (instance == null) {
            synchronized (ShareUtils.class) {
                if (instance == null) {
                    instance = new ShareUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 分享网页到微信
     *
     * @param flag 0 微信好友, 1 朋友圈
     */
    public void shareUrl(Context context, String title, String text, String url, Bitmap bitmap, int flag) {
        // The true argument asks the SDK to check the WeChat app's signature.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            // 网页 JS 调用在 WebView 的桥接线程上, 提示放到主线程
            new Handler(Looper.getMainLooper()).post(() -> ToastUtil.getInstance().toast("请先安装微信"));
            return;
        }
        // The app is registered with the app ID before any request is sent.
        api.registerApp(WX_APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = text;
        if (bitmap != null) {
            // The thumbnail is always scaled to 150 by 150 pixels, ignoring the bitmap's aspect
            // ratio.
            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based transaction tag tells one request's response from another's.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only 0 picks a chat; every other flag value goes to Moments.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * 分享到QQ好友
     *
     * @param img 图片地址或本地路径 (系统分享只带文字和链接)
     */
    public void shareUrlQQ(Context context, String title, String text, String url, String img) {
        shareText(context, QQ_PACKAGE, title, text, url);
    }

    /**
     * 分享到QQ空间
     */
    public void shareUrlQQZone(Context context, String title, String text, String url, String img) {
        shareText(context, QZONE_PACKAGE, title, text, url);
    }

    /**
     * 用系统分享发送文字和链接, 已安装对应应用时直接交给它, 否则让用户选择
     */
    private void shareText(Context context, String packageName, String title, String text, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        intent.setPackage(packageName);
        // If no activity in that package handles the intent, the package restriction is dropped so
        // any app that accepts text can be chosen.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setPackage(null);
        }
        Intent chooser = Intent.createChooser(intent, title);
        // Needed because the context may not be an Activity; starting an activity from another
        // context without a new task fails.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
