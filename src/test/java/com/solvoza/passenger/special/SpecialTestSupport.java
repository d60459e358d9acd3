/*
 * Sets up MainActivity's special home fragment for the special tests and supplies shared lookups.
 * home() fetches the open-city list through the app's own API and caches it, clicks a grid tile on
 * NavigationActivity, starts MainActivity from the intent that click produced, and waits until the
 * origin address shows the expected located place. The fields main and a are filled only by
 * home(), so in() and waitingShown() must come after it, and closeHome() tears the activity down
 * after each test. texts(), pick() and dialog() are static helpers that look up views and dialogs
 * by resource id.
 */
package com.solvoza.passenger.special;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.data.entity.BusinessEntity;
import com.solvoza.passenger.module.home.MainActivity;
import com.solvoza.passenger.module.launch.LaunchActivity;
import com.solvoza.passenger.module.launch.NavigationActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/** MainActivity's "/special/home" fragment as the user reaches it: logged in, open cities cached, a tile of the service grid. */
abstract class SpecialTestSupport extends AppTestSupport {

    static final String MOBILE = "13900000015";
    ActivityController<MainActivity> main;
    MainActivity a;

    /** Logged in already; tile: R.id.iv_taxi (carType 0) or R.id.iv_online_car (carType 1); waits for the located origin. */
    void home(int tile) {
        AppComponent app = Application.getAppComponent();
        // toBlocking().first() blocks until the API emits its first value, so the raw JSON string
        // is complete before it is parsed on the next line.
        String open = app.commonRepository().getCommonApi().openList().toBlocking().first();
        // Written before NavigationActivity is launched, so the list is already in preferences
        // when that activity and MainActivity start.
        app.sp().putList(LaunchActivity.OPEN_CITY_LIST, JSON.parseArray(open, BusinessEntity.class));
        NavigationActivity nav = launch(NavigationActivity.class);
        nav.findViewById(tile).performClick();
        // Building MainActivity from the intent the tile click started keeps whatever extras the
        // tile put on it; setup() drives the activity to resumed.
        main = Robolectric.buildActivity(MainActivity.class, nextStarted(nav)).setup();
        a = main.get();
        // The origin address is filled asynchronously by location, so this polls with a limit of
        // 10 until it contains the expected place name.
        assertTrue(runUntil(10, () -> ((TextView) in(R.id.rl_home_lay, R.id.tv_home_origin_address)).getText().toString().contains("龙头寺公园")));
    }

    @After
    public void closeHome() {
        // main stays null when a test fails or never calls home(), and then there is nothing to
        // tear down.
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    <T extends android.view.View> T in(int root, int id) {
        // Looking up only under root keeps an id that appears in both the home and waiting layouts
        // from matching the wrong copy.
        return a.findViewById(root).findViewById(id);
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared, so callers further
            // up can still see it.
            Thread.currentThread().interrupt();
        }
    }

    boolean waitingShown() {
        // isShown() is true only when the view and all its ancestors are visible, so a hidden
        // parent layout also counts as not shown.
        return runUntil(10, () -> a.findViewById(R.id.rl_waiting_lay).isShown());
    }

    /** Visible texts under the view, '|'-separated. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // Hidden TextViews add nothing; for example, a group holding visible "A" and "B" and a
        // hidden "C" yields "A|B|", and a view with no text yields "".
        if (v instanceof TextView && v.isShown()) {
            sb.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Turns the wheels of a wheel dialog to the given positions and confirms. */
    static void pick(Dialog d, int... positions) {
        ViewGroup wheels = d.findViewById(R.id.wheel_container);
        // Position i goes to wheel child i, so positions must not outnumber the wheels; fewer
        // positions leave the remaining wheels where they were.
        for (int i = 0; i < positions.length; i++) {
            ((com.solvoza.view.wheel.hh.WheelView) wheels.getChildAt(i)).setCurrentItem(positions[i]);
        }
        // Confirms only after every wheel is set, so the dialog reads the final positions.
        d.findViewById(R.id.dialog_confirm_button).performClick();
    }

    /** The showing dialog with this title, or null. */
    static Dialog dialog(String title) {
        // getShownDialogs() also returns dialogs that have since been dismissed, which is why
        // isShowing() is checked; the first match in that list is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView t = d.findViewById(R.id.dialog_title);
            // contentEquals compares character content, so a styled title still matches the plain
            // string.
            if (d.isShowing() && t != null && title.contentEquals(t.getText())) {
                return d;
            }
        }
        return null;
    }
}
