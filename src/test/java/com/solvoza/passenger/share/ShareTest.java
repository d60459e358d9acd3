/*
 * Covers both share paths. From the navigation menu, the share entry opens ShareActivity on the
 * invite page; the test pulls the wechat button's JSON from that page and feeds it to each method
 * of the "share" JavaScript interface on a separate thread. The two wechat channels only toast
 * that the app is missing, while qq and spaceQ open the system chooser with a fixed subject and
 * the invite text plus the link. During a started trip, the detail screen's second button opens a
 * dialog whose SMS option builds a message containing the driver's plate.
 */
package com.solvoza.passenger.share;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.detail.OrderDetailTest;
import com.solvoza.passenger.module.detail.OrderDetailActivity;
import com.solvoza.passenger.module.launch.NavigationActivity;
import com.solvoza.passenger.module.web.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The menu's share entry opens the host's invite page; its "share" bridge hands each channel to ShareUtils. Sharing a trip. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends AppTestSupport {

    @Test
    public void menuOpensTheInvitePageAndItsButtonsShare() throws Exception {
        String token = loginAs("13900000051");
        NavigationActivity nav = launch(NavigationActivity.class);
        nav.findViewById(R.id.tv_tab_menu).performClick();
        // The menu's phone text appears once the user data has loaded; the share entry is tapped
        // only after that.
        assertTrue(runUntil(5, () -> ((TextView) nav.findViewById(R.id.tv_menu_phone)).getText().length() > 0));
        nav.findViewById(R.id.tv_menu_share).performClick();
        Intent open = nextStarted(nav);
        // The page URL is the host, the share path, the literal appid and the login token.
        assertEquals(server.host() + "/yue/share_passenger?appid=YOUR_APP_ID&token=" + token, open.getStringExtra("url"));

        ShareActivity share = launch(ShareActivity.class, open);
        WebView web = share.findViewById(R.id.web_view);
        assertEquals(open.getStringExtra("url"), Shadows.shadowOf(web).getLastLoadedUrl());
        // the page's buttons hand the invite as JSON: window.share.<channel>(JSON.stringify({...}))
        Matcher button = Pattern.compile("window\\.share\\.wechat\\(JSON\\.stringify\\((\\{.*?\\})\\)\\)")
                .matcher(fetch(open.getStringExtra("url")).replace("&quot;", "\""));
        assertTrue(button.find());
        String json = button.group(1);
        // The object registered as "share" is the activity itself.
        ShareActivity bridge = (ShareActivity) Shadows.shadowOf(web).getJavascriptInterface("share");

        // WeChat is not installed on this host
        fromJs(bridge::wechat, json);
        fromJs(bridge::friends, json);
        assertTrue(runUntil(2, () -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast())));
        // A count of 2 shows that wechat and friends each showed their own toast.
        assertEquals(2, ShadowToast.shownToastCount());
        // QQ and QZone go through the system share sheet with the invite text and link
        String link = server.host() + "/yue/share_passenger?inviter=" + server.passenger("13900000051").getString("uuid");
        // The casts give each method reference a Consumer type so both fit in one array; each
        // channel must open a chooser that wraps an intent with the same subject and text.
        for (Consumer<String> channel : new Consumer[]{(Consumer<String>) bridge::qq, (Consumer<String>) bridge::spaceQ}) {
            fromJs(channel, json);
            run(0.3);
            Intent chooser = nextStarted(share);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("邀请好友一起出行", send.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals("好友首单完成后，双方各得一张优惠券 " + link, send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void tripInProgressIsSharedBySms() {
        loginAs("13900000034");
        String order = server.placeOrder("13900000034", "解放碑", 29.557, 106.577);
        server.driverAccept(order);
        server.startTrip(order);
        OrderDetailActivity detail = OrderDetailTest.open(order).get();
        TextView button = detail.findViewById(R.id.tv_detail_btn2);
        // The second button shows the share label only after the started trip loads, so the test
        // waits up to 10 for both.
        assertTrue(runUntil(10, () -> button.isShown() && detail.getString(R.string.ongoing_share_order).contentEquals(button.getText())));
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ll_message).performClick();
        String plate = server.order(order).getJSONObject("driver").getString("plateNumber");
        // Taking the SMS option starts an intent whose sms_body contains the driver's plate from
        // the server's order.
        assertTrue(nextStarted(detail).getStringExtra("sms_body").contains(plate));
    }

    /** WebView calls a JavaScript interface on its own bridge thread. */
    private static void fromJs(Consumer<String> method, String json) throws InterruptedException {
        // Runs the bridge method on its own thread and joins, so the call is over before the test
        // goes on.
        Thread bridgeThread = new Thread(() -> method.accept(json), "JavaBridge");
        bridgeThread.start();
        bridgeThread.join();
    }

    private static String fetch(String url) throws Exception {
        // Reads the whole page as UTF-8; the try block closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
