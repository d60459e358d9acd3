/*
 * Shows a web page and exposes a JavaScript bridge named share. Each of its four methods takes a
 * JSON string describing a link, stores its title, text, URL and image, and passes them to
 * ShareUtils for a different share target. The header title follows the page title through
 * setRefreshTitleListener. Parsed values live in fields, so each share call reads whatever the
 * latest successful parse stored.
 */
package com.solvoza.passenger.module.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseWebView;
import com.solvoza.passenger.data.entity.ShareEntity;
import com.solvoza.passenger.util.ShareUtils;
import com.solvoza.view.HeadView;
import com.mob.tools.utils.BitmapHelper;
import com.socks.library.KLog;

/**
 * 分享
 */
public class ShareActivity extends BaseWebView {
    @BindView(R.id.head_view)
    HeadView mHeadView;

    /**
     * 分享需要的数据
     */
    private String mShareTitle, mShareText, mShareImg, mShareUrl;

    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        KLog.e(url);
        initWebView();
        loadWebData();
        // The bridge is registered under "share", so page scripts call these methods as
        // share.<method>(json).
        webView.addJavascriptInterface(this, "share");
        setRefreshTitleListener(title -> mHeadView.setTitle(title));

    }

    @JavascriptInterface
    public void wechat(String json) {
        // The first two share methods always use the bundled share_icon bitmap and ignore any
        // image from the JSON. They differ only in passing 0 or 1 as the last argument.
        shareInfo(json);
        Bitmap bit = BitmapFactory.decodeResource(this.getResources(), R.drawable.share_icon);
        ShareUtils.getInstance().shareUrl(this, mShareTitle, mShareText, mShareUrl, bit, 0);
    }

    @JavascriptInterface
    public void friends(String json) {
        shareInfo(json);
        Bitmap bit = BitmapFactory.decodeResource(this.getResources(), R.drawable.share_icon);
        ShareUtils.getInstance().shareUrl(this, mShareTitle, mShareText, mShareUrl, bit, 1);
    }

    @JavascriptInterface
    public void qq(String json) {
        shareInfo(json);
        // When the JSON gives no image, this method and spaceQ save the bundled icon to a file and
        // pass its path instead; if saving fails, that path is null.
        if (TextUtils.isEmpty(mShareImg))
            ShareUtils.getInstance().shareUrlQQ(this, mShareTitle, mShareText, mShareUrl, changeResource2File(this, R.drawable.share_icon));
        else
            ShareUtils.getInstance().shareUrlQQ(this, mShareTitle, mShareText, mShareUrl, mShareImg);
    }

    @JavascriptInterface
    public void spaceQ(String json) {
        shareInfo(json);
        if (TextUtils.isEmpty(mShareImg))
            ShareUtils.getInstance().shareUrlQQZone(this, mShareTitle, mShareText, mShareUrl, changeResource2File(this, R.drawable.share_icon));
        else
            ShareUtils.getInstance().shareUrlQQZone(this, mShareTitle, mShareText, mShareUrl, mShareImg);
    }

    /**
     * 处理json数据进行分享
     */
    private void shareInfo(String json) {
        ShareEntity shareEntity = JSON.parseObject(json, ShareEntity.class);
        // A null parse result leaves the fields from the previous call untouched, so a share can
        // reuse an earlier link's data.
        if (shareEntity != null) {
            mShareTitle = shareEntity.getLinkTitle();
            mShareText = shareEntity.getLinkContent();
            mShareUrl = shareEntity.getLinkUrl();
            mShareImg = shareEntity.getLinkImg();
        }
    }

    /**
     * 将默认的图标变成file,以供分享
     */
    private static String changeResource2File(Context context, @DrawableRes int resource) {
        Bitmap b = BitmapFactory.decodeResource(context.getResources(), resource);
        String path = null;
        try {
            // Any Throwable from saving is swallowed and leaves path null.
            path = BitmapHelper.saveBitmap(context, b);
        } catch (Throwable throwable) {
        }
        return path;
    }
}
