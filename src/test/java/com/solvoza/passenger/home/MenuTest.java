/*
 * Robolectric tests for the home screen's side menu. When logged in, the menu shows the nickname
 * set through the server and the masked phone, its banner ad opens an H5 page and is counted, and
 * each entry opens its own screen. When logged out, the personal, trip, wallet and share entries
 * lead to login, while help and settings still open. assertOpens pauses, clicks an entry and
 * checks which screen was started.
 */
package com.solvoza.passenger.home;

import android.content.Intent;
import android.view.View;

import com.solvoza.passenger.R;
import com.solvoza.passenger.module.custom.CustomActivity;
import com.solvoza.passenger.module.home.MainActivity;
import com.solvoza.passenger.module.launch.NavigationActivity;
import com.solvoza.passenger.module.login.LoginActivity;
import com.solvoza.passenger.module.person.PersonActivity;
import com.solvoza.passenger.module.route.RouteActivity;
import com.solvoza.passenger.module.setting.SettingActivity;
import com.solvoza.passenger.module.wallet.WalletActivity;
import com.solvoza.passenger.module.web.H5Activity;
import com.solvoza.passenger.module.web.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The side menu of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest extends HomeTestSupport {

    @Test
    public void menuShowsPassengerAndBannerAndOpensEachScreen() {
        String token = loginAs(MOBILE);
        // The nickname is set on the server before the home screen opens, so the menu reads it on
        // load.
        server.request(token, "/api/v1/passenger/token/user/setInfo.yueyue", Collections.singletonMap("nickName", "小周"));
        MainActivity home = openHome(false);
        View banner = home.findViewById(R.id.bv_banner);
        assertTrue(runUntil(5, () -> "小周".equals(text(home, R.id.tv_menu_name))
                && banner.findViewById(R.id.ad_image) != null));
        // The phone keeps its first three and last four digits: 13900000001 shows as 139****0001.
        assertEquals("139****0001", text(home, R.id.tv_menu_phone));

        banner.findViewById(R.id.ad_image).performClick();
        assertEquals(H5Activity.class.getName(), nextStarted(home).getComponent().getClassName());
        // The banner click must be counted under that banner's own uuid.
        assertTrue(runUntil(5, () -> server.lastParams("countActivity.yueyue") != null
                && "ad-03".equals(server.lastParams("countActivity.yueyue").get("activityUuid"))));

        assertOpens(home, R.id.ll_menu_head, PersonActivity.class);
        assertOpens(home, R.id.tv_menu_trip, RouteActivity.class);
        assertOpens(home, R.id.tv_menu_wallet, WalletActivity.class);
        // the share page carries the token that user/info answered
        assertTrue(assertOpens(home, R.id.tv_menu_share, ShareActivity.class).getStringExtra("url").endsWith("&token=" + token));
        assertOpens(home, R.id.tv_menu_help, CustomActivity.class);
        assertOpens(home, R.id.tv_menu_setting, SettingActivity.class);
        // The index entry goes back to the navigation screen and finishes home, as the next
        // assertion checks.
        assertOpens(home, R.id.tv_menu_index, NavigationActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void loggedOutMenuAsksForLoginFirst() {
        MainActivity home = openHome(false);
        run(1);
        // Logged out, the personal, trip, wallet and share entries all lead to login first.
        assertOpens(home, R.id.ll_menu_head, LoginActivity.class);
        assertOpens(home, R.id.tv_menu_trip, LoginActivity.class);
        assertOpens(home, R.id.tv_menu_wallet, LoginActivity.class);
        assertOpens(home, R.id.tv_menu_share, LoginActivity.class);
        // Help and settings open without a login.
        assertOpens(home, R.id.tv_menu_help, CustomActivity.class);
        assertOpens(home, R.id.tv_menu_setting, SettingActivity.class);
    }

    private static Intent assertOpens(MainActivity home, int entry, Class<?> screen) {
        // A short run before every click keeps successive clicks from being taken in the same
        // turn.
        run(0.3);
        home.findViewById(entry).performClick();
        Intent next = nextStarted(home);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
