/*
 * Shows a web page in a WebView screen and exposes a JavaScript bridge named mobile that lets the
 * page ask for a phone call or a QR scan. Callers pass the page type, URL and optional title as
 * intent extras through actionStart, and onCreate reads them, sets the header, loads the page and
 * registers the bridge. A scan started from the page returns through onActivityResult, which hands
 * the decoded text back to the page by calling its resolveScanResult function.
 */
package com.solvoza.passenger.module.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseWebView;
import com.solvoza.passenger.config.H5Type;
import com.solvoza.passenger.view.dialog.TwoSelectorDialog;
import com.solvoza.view.HeadView;
import com.socks.library.KLog;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.json.JSONObject;

public class H5Activity extends BaseWebView {

    @BindView(R.id.head_view)
    HeadView headView;

    private static final String KEY_H5_TYPE = "H5_TYPE";
    private static final String KEY_TITLE = "TITLE";
    private static final String KEY_URL = "URL";

    /**
     * Request code used for the scan activity; onActivityResult ignores results that carry any
     * other code.
     */
    public static final int REQUEST_CODE = 111;


    /**
     * Omits the title, so onCreate falls back to the page type's toString for the header.
     */
    public static void actionStart(Context context,H5Type type,String url){
        Intent intent = new Intent(context,H5Activity.class);
        intent.putExtra(KEY_H5_TYPE,type);
        intent.putExtra(KEY_URL,url);
        context.startActivity(intent);
    }
    public static void actionStart(Context context, H5Type type, String url,String title){
        Intent intent = new Intent(context,H5Activity.class);
        intent.putExtra(KEY_H5_TYPE,type);
        intent.putExtra(KEY_URL,url);
        intent.putExtra(KEY_TITLE,title);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        ButterKnife.bind(this);
        H5Type h5Type = (H5Type) getIntent().getSerializableExtra(KEY_H5_TYPE);
        String title = getIntent().getStringExtra(KEY_TITLE);
        if(!TextUtils.isEmpty(title)){
            // Titles longer than ten characters are cut: a 14-character title shows its first 10
            // characters followed by "...", 13 characters in all.
            if(title.length()>10){
                headView.setTitle(title.substring(0,10)+"...");
            }else{
                headView.setTitle(title);
            }
        }else{
            headView.setTitle(h5Type.toString());
        }
        // url is the inherited field, set here before the web view is initialised and loaded.
        url = getIntent().getStringExtra(KEY_URL);
        KLog.e(url);
        initWebView();
        loadWebData();
        webView.addJavascriptInterface(this, "mobile");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type: 1 = decoded, 2 = failed
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                // Quote the scanned text as a JS string literal; % is escaped so URL decoding cannot break out
                String quoted = JSONObject.quote(String.valueOf(result)).replace("%", "\\u0025");
                webView.loadUrl("javascript: resolveScanResult(" + quoted + ")");
                // The raw scanned text is also shown in a long toast.
                Toast.makeText(this, "解析结果:" + result, Toast.LENGTH_LONG).show();
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @JavascriptInterface
    public void callAndroid(String mobile) {
        // JavaScript calls arrive on WebView's bridge thread; the dialog belongs on the main thread
        runOnUiThread(() -> callPhone(mobile));
    }


    /**
     * The call starts only after the user confirms in a two-button dialog; cancelling just
     * dismisses the dialog. The number is appended to a tel: URI unchanged.
     */
    public void callPhone(final String phone) {
        new TwoSelectorDialog(this, getString(R.string.call_phone), getString(R.string.sure_call_telephone)).setConfirmClickListener(dialog -> {
            dialog.dismissWithAnimation();
            Intent intent = new Intent();
            intent.setAction("android.intent.action.CALL");
            intent.setData(Uri.parse("tel:" + phone));
            startActivity(intent);
        }).setCancelClickListener(dialog -> dialog.dismissWithAnimation()).show();
    }

    @JavascriptInterface
    public void scanQrCode(){

        // The scan result comes back in onActivityResult under REQUEST_CODE.
        Intent intent=new Intent(getApplication(), CaptureActivity.class);
        startActivityForResult(intent,REQUEST_CODE);

    }
}
