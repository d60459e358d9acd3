/*
 * Gives web-page activities a shared setup. initWebView finds the WebView, turns on JavaScript and
 * DOM storage, keeps link taps inside the same view and forwards each page title to an optional
 * listener. loadWebData then opens whatever url holds.
 */
package com.solvoza.passenger.common;

import android.annotation.SuppressLint;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvoza.passenger.R;

/**
 * 网页界面的基类: 布局中需有 id 为 web_view 的 WebView.
 * 子类 setContentView 后设置 url, 再调用 initWebView 和 loadWebData
 */
public class BaseWebView extends BaseActivity {

    protected WebView webView;
    protected String url;
    /**
     * Can be set at any time, because the chrome client checks it on each title. A listener set
     * after initWebView still receives later titles.
     */
    private RefreshTitleListener mRefreshTitleListener;

    /**
     * 网页标题变化的回调
     */
    public interface RefreshTitleListener {
        void onRefreshTitle(String title);
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        webView = (WebView) findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页面内的链接仍在本 WebView 中打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true marks the url as handled here, so the WebView does not load it a
                // second time on its own.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (mRefreshTitleListener != null) {
                    mRefreshTitleListener.onRefreshTitle(title);
                }
            }
        });
    }

    protected void loadWebData() {
        // initWebView must run first, or webView is still null here.
        webView.loadUrl(url);
    }

    public void setRefreshTitleListener(RefreshTitleListener listener) {
        mRefreshTitleListener = listener;
    }
}
