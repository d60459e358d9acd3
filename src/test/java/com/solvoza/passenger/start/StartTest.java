/*
 * Exercises the app's start flow from LaunchActivity. splash() builds the activity from a launcher
 * intent and drives it to resumed, and startApp() returns the activity. On a first run the config
 * and open cities are cached, accepting the privacy dialog opens the three-page guide, and the
 * guide's last page leads to navigation and clears FIRST_OPEN_APP. Declining privacy or a denied
 * permission ends the app. On later runs the splash asks the server for a splash ad and opens
 * either the ad screen or navigation, and leaving a screen early opens nothing afterwards.
 */
package com.solvoza.passenger.start;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.data.entity.BusinessEntity;
import com.solvoza.passenger.data.entity.LimitEntity;
import com.solvoza.passenger.module.guide.GuideActivity;
import com.solvoza.passenger.module.launch.LaunchActivity;
import com.solvoza.passenger.module.launch.LaunchAdActivity;
import com.solvoza.passenger.module.launch.NavigationActivity;
import com.solvoza.passenger.module.web.H5Activity;
import com.solvoza.utils.SP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Splash with config preload and privacy consent, first-run guide, splash ad. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    private LaunchActivity startApp() {
        return splash().get();
    }

    private static ActivityController<LaunchActivity> splash() {
        // A MAIN/LAUNCHER intent naming the package and class matches how the launcher starts the
        // app.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.solvoza.passenger", LaunchActivity.class.getName());
        return Robolectric.buildActivity(LaunchActivity.class, launcher).setup();
    }

    private static Dialog privacyDialog() {
        // The result of runUntil is ignored, so if no dialog appears within the limit this returns
        // null and the caller's lookup fails.
        runUntil(20, () -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstRunCachesConfigAsksConsentAndGuideLeadsToNavigation() {
        LaunchActivity launch = startApp();
        SP sp = Application.getAppComponent().sp();
        // Both cached values are loaded asynchronously, so this waits until the config and the
        // open-city list are both present.
        assertTrue(runUntil(10, () -> sp.getObject(LaunchActivity.CONFIG_LIMIT_DATA, LimitEntity.class) != null
                && sp.getList(LaunchActivity.OPEN_CITY_LIST, BusinessEntity.class) != null));
        assertFalse(sp.getList(LaunchActivity.OPEN_CITY_LIST, BusinessEntity.class).isEmpty());

        privacyDialog().findViewById(R.id.tv_sure).performClick();
        // Gives the click's follow-up work time to start the guide before it is read.
        run(0.5);
        Intent guide = nextStarted(launch);
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        GuideActivity guideActivity = launch(GuideActivity.class, guide);
        ViewPager pager = guideActivity.findViewById(R.id.vp_guide);
        // The guide has 3 pages; setCurrentItem(2, false) jumps straight to the last one without
        // animating.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        View start = guideActivity.findViewById(R.id.tv_guide_btn);
        // Looks up the image through the button's parent, so it is the image on the same page as
        // the button.
        ImageView image = ((View) start.getParent()).findViewById(R.id.img_guide);
        assertTrue("guide image shows", runUntil(10, () -> image.getDrawable() != null));
        start.performClick();
        assertEquals(NavigationActivity.class.getName(), nextStarted(guideActivity).getComponent().getClassName());
        // The default of true means that a false result proves the flag was actually written.
        assertFalse(sp.getBoolean(LaunchActivity.FIRST_OPEN_APP, true));
    }

    @Test
    public void decliningPrivacyClosesTheApp() {
        LaunchActivity launch = startApp();
        privacyDialog().findViewById(R.id.tv_cancel).performClick();
        run(1);
        assertTrue(launch.isFinishing());
        // Declining must finish the splash without starting any other screen.
        assertNull(nextStarted(launch));
    }

    @Test
    public void deniedPermissionsOfferToLeaveTheApp() {
        // Presets the "first" preference to false before the splash starts; CAMERA is denied so
        // that the splash's permission check requests it.
        Application.getAppComponent().sp().putBoolean("first", false);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        LaunchActivity launch = startApp();
        assertTrue(runUntil(10, () -> Shadows.shadowOf(launch).getLastRequestedPermission() != null));
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(launch).getLastRequestedPermission();
        // The denial is delivered by hand because the request is not answered for the test.
        launch.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("获取权限失败，退出应用？", text(exit, R.id.dialog_content));
        // Confirming the exit dialog finishes the splash.
        exit.findViewById(R.id.dialog_confirm_button).performClick();
        assertTrue(launch.isFinishing());
    }

    @Test
    public void laterRunShowsSplashAdOrGoesToNavigation() {
        SP sp = Application.getAppComponent().sp();
        // Both flags are set to false so that this run is treated as a later run.
        sp.putBoolean(LaunchActivity.FIRST_OPEN_APP, false);
        sp.putBoolean("first", false);
        LaunchActivity launch = startApp();
        // The splash finishes once it has chosen its next screen; the ad list is requested with
        // showType "5".
        assertTrue(runUntil(20, () -> launch.isFinishing()));
        Intent adIntent = nextStarted(launch);
        assertEquals(LaunchAdActivity.class.getName(), adIntent.getComponent().getClassName());
        assertEquals("5", server.lastParams("marketing/activity/list.yueyue").get("showType"));

        LaunchAdActivity ad = launch(LaunchAdActivity.class, adIntent);
        TextView count = ad.findViewById(R.id.tv_launch_count);
        // The ad countdown starts out reading "3s 跳过".
        assertTrue(runUntil(5, () -> "3s 跳过".equals(count.getText().toString())));
        ad.findViewById(R.id.iv_launch_ad).performClick();
        Intent h5 = nextStarted(ad);
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        // Clicking the ad opens H5Activity and, asynchronously, reports the ad's uuid to
        // countActivity.
        assertTrue(runUntil(5, () -> server.lastParams("countActivity.yueyue") != null));
        assertEquals("ad-05", server.lastParams("countActivity.yueyue").get("activityUuid"));

        // the countdown of another ad screen runs out to navigation
        LaunchAdActivity ad2 = launch(LaunchAdActivity.class, adIntent);
        assertTrue(runUntil(30, () -> ad2.isFinishing()));
        assertEquals(NavigationActivity.class.getName(), nextStarted(ad2).getComponent().getClassName());

        // leaving the splash or an ad screen before its time is up opens nothing afterwards
        ActivityController<LaunchActivity> leftSplash = splash();
        // Destroyed right after setup, before the splash's time is up.
        leftSplash.pause().stop().destroy();
        ActivityController<LaunchAdActivity> leftAd = Robolectric.buildActivity(LaunchAdActivity.class, adIntent).setup();
        leftAd.pause().stop().destroy();
        assertFalse(runUntil(5, () -> Shadows.shadowOf(leftSplash.get()).peekNextStartedActivity() != null));
        // nor does leaving while the splash asks for its ad
        server.holdAnswers();
        ActivityController<LaunchActivity> leftAsking = splash();
        // The request count taken before waiting shows when this splash's own ad-list request has
        // arrived.
        int asked = server.requestCount("marketing/activity/list.yueyue");
        assertTrue(runUntil(10, () -> server.requestCount("marketing/activity/list.yueyue") > asked));
        leftAsking.pause().stop().destroy();
        // Answers are released only after the splash is destroyed, so the late reply must not open
        // anything.
        server.releaseAnswers();
        assertFalse(runUntil(3, () -> Shadows.shadowOf(leftAsking.get()).peekNextStartedActivity() != null));

        // without a splash ad the app goes straight to navigation
        server.endAd("ad-05");
        LaunchActivity again = startApp();
        assertTrue(runUntil(20, () -> again.isFinishing()));
        assertEquals(NavigationActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }
}
