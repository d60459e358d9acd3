package com.solvoza.passenger.home;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.data.entity.BusinessEntity;
import com.solvoza.passenger.module.home.MainActivity;
import com.solvoza.passenger.module.launch.LaunchActivity;
import com.solvoza.passenger.module.launch.NavigationActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The home screen as the user reaches it: splash (caches the open cities), navigation grid, ride-hail tile. */
abstract class HomeTestSupport extends AppTestSupport {

    static final String MOBILE = "13900000001";
    private ActivityController<MainActivity> home;

    MainActivity openHome(boolean afterSplash) {
        if (afterSplash) {
            launch(LaunchActivity.class);
            runUntil(5, () -> Application.getAppComponent().sp()
                    .getList(LaunchActivity.OPEN_CITY_LIST, BusinessEntity.class) != null);
        }
        NavigationActivity nav = launch(NavigationActivity.class);
        nav.findViewById(R.id.iv_online_car).performClick();
        home = Robolectric.buildActivity(MainActivity.class, nextStarted(nav)).setup();
        return home.get();
    }

    /** Closes the home screen, so its polls stop before the next test's server starts. */
    @After
    public void closeHome() {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    /** The showing dialog with this title, or null. */
    static Dialog dialog(String title) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView t = d.findViewById(R.id.dialog_title);
            if (d.isShowing() && t != null && title.equals(t.getText().toString())) {
                return d;
            }
        }
        return null;
    }
}
