/*
 * Robolectric tests for the home screen controls, reached through HomeTestSupport.openHome without
 * the splash. A notice click and a popup-ad click each start an H5 page for the item's uuid and
 * must make the server count that item. Top-bar buttons lead to login while logged out, and after
 * login the right one opens messages and the left one finishes the screen. The network tip follows
 * connectivity changes that setNetwork fakes through the shadow ConnectivityManager and a
 * broadcast.
 */
package com.solvoza.passenger.home;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvoza.passenger.R;
import com.solvoza.passenger.module.home.MainActivity;
import com.solvoza.passenger.module.login.LoginActivity;
import com.solvoza.passenger.module.message.MessageActivity;
import com.solvoza.passenger.module.web.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Notice and popup ad, top-bar buttons, network tip. (The waiting-view left button: ResumeOrderTest.) */
@RunWith(RobolectricTestRunner.class)
public class HomeControlsTest extends HomeTestSupport {

    @Test
    public void noticeAndPopupAdOpenTheirPagesAndCountTheClick() {
        MainActivity home = openHome(false);
        ViewGroup notice = home.findViewById(R.id.notice_view);
        // the popup ad is an overlay added last to the window's decor view
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        // Waits until the notice view holds one item and the decor view has the popup-ad overlay
        // as its second child.
        assertTrue(runUntil(5, () -> notice.getChildCount() == 1 && decor.getChildCount() == 2
                && decor.getChildAt(1).findViewById(R.id.ad_image) != null));
        assertEquals(View.VISIBLE, home.findViewById(R.id.card_notice).getVisibility());
        assertEquals("春节期间服务调整通知", ((TextView) notice.getChildAt(0)).getText().toString());

        // The notice and the popup ad each have their own uuid, and each click must be counted
        // under its own one.
        notice.getChildAt(0).performClick();
        assertAdPage(home, "ad-02");
        decor.getChildAt(1).findViewById(R.id.ad_image).performClick();
        assertAdPage(home, "ad-01");
    }

    private void assertAdPage(MainActivity home, String uuid) {
        Intent page = nextStarted(home);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        // The page URL must end with the ad's uuid, and the count request must carry that same
        // uuid before the wait ends.
        assertTrue(page.getStringExtra("URL").endsWith("/h5/activity/" + uuid));
        assertTrue(runUntil(5, () -> server.lastParams("countActivity.yueyue") != null
                && uuid.equals(server.lastParams("countActivity.yueyue").get("activityUuid"))));
    }

    @Test
    public void topBarButtonsFollowLoginAndNetworkTipFollowsConnectivity() {
        MainActivity home = openHome(false);
        run(1);
        home.findViewById(R.id.img_head_right).performClick();
        // While logged out, both top-bar buttons lead to login.
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        run(0.5);
        home.findViewById(R.id.img_head_left).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        View tip = home.findViewById(R.id.tv_home_network_error_tip);
        assertEquals(View.GONE, tip.getVisibility());
        setNetwork(home, false);
        // Losing the network shows the tip within 3; getting it back hides it again.
        assertTrue(runUntil(3, () -> tip.getVisibility() == View.VISIBLE));
        setNetwork(home, true);
        assertTrue(runUntil(3, () -> tip.getVisibility() == View.GONE));

        // Logging in while the home screen is open changes what the same two buttons do.
        loginAs(MOBILE);
        run(0.5);
        home.findViewById(R.id.img_head_right).performClick();
        assertEquals(MessageActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        run(0.5);
        home.findViewById(R.id.img_head_left).performClick();
        // When logged in, the left button finishes the home screen instead of starting another
        // one.
        assertTrue(home.isFinishing());
    }

    private static void setNetwork(Context context, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the active network with a Wi-Fi entry that is available and connected or
        // disconnected as asked.
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected));
        // Receivers only re-read the network when this broadcast arrives; setting the shadow alone
        // would not change the tip.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
