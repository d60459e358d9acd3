/*
 * Checks NavigationActivity's grid tiles and tabs and the passenger-center detail pages by
 * clicking views and inspecting the intent each click starts. tap() clicks, lets 0.2 of run time
 * pass and takes the next started intent. confirmCall() confirms the latest dialog and expects an
 * ACTION_CALL intent. confirmCallAskingPermission() first revokes CALL_PHONE, expects a permission
 * request, grants it and feeds the result back before expecting the call. Both call helpers act on
 * the latest dialog, so the click that opens the confirmation must come directly before them.
 */
package com.solvoza.passenger.start;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.module.home.MainActivity;
import com.solvoza.passenger.module.home.menu.MenuFragment;
import com.solvoza.passenger.module.launch.NavigationActivity;
import com.solvoza.passenger.module.passenger.PassengerCenterActivity;
import com.solvoza.passenger.module.passenger.PassengerCenterRailActivity;
import com.solvoza.passenger.module.passenger.PassengerCustomActivity;
import com.solvoza.passenger.module.passenger.PassengerDetailsByImageActivity;
import com.solvoza.passenger.module.route.RouteFragment;
import com.solvoza.passenger.module.web.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The navigation hub, its tiles, the passenger-center pages and their call button. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AppTestSupport {

    private static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets posted work run, so activities started after the click are queued before they are
        // read.
        run(0.2);
        // Returns null when the click started nothing, as with the rental tile below.
        return nextStarted(activity);
    }

    /** Confirms the latest two-button dialog and returns the call it places. */
    private static Intent confirmCall(Activity activity) {
        // The latest dialog must be the confirmation opened by the caller's preceding click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_confirm_button).performClick();
        run(0.2);
        Intent call = nextStarted(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call;
    }

    /** With CALL_PHONE not granted, confirming asks for it and calls only once it is granted. */
    private static Intent confirmCallAskingPermission(Activity activity) {
        // Revoked before the click, so the activity's permission check fails at the moment it
        // would place the call.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        run(0.2);
        // Under Robolectric a permission request shows up as a started activity with this action,
        // and no call may have started yet.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(activity).getAction());
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        // Granted before the result is delivered, so the activity's own check passes when it
        // retries the call.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The request is not answered by the framework here, so the test delivers the granted
        // result itself.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = nextStarted(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call;
    }

    @Test
    public void gridTilesAndTabs() {
        loginAs("13800000001");
        NavigationActivity nav = launch(NavigationActivity.class);
        assertEquals(MainActivity.class.getName(), tap(nav, R.id.iv_taxi).getComponent().getClassName());
        // The taxi tile stores carType 0 and the online-car tile stores 1; the -1 default shows
        // whether anything was stored at all.
        assertEquals(0, Application.getAppComponent().sp().getInt("carType", -1));
        assertEquals(MainActivity.class.getName(), tap(nav, R.id.iv_online_car).getComponent().getClassName());
        assertEquals(1, Application.getAppComponent().sp().getInt("carType", -1));
        assertEquals(PassengerCenterActivity.class.getName(), tap(nav, R.id.iv_passenger).getComponent().getClassName());
        assertEquals(PassengerCenterRailActivity.class.getName(), tap(nav, R.id.iv_aviation).getComponent().getClassName());
        assertEquals(PassengerCustomActivity.class.getName(), tap(nav, R.id.iv_charter_car).getComponent().getClassName());
        assertEquals(H5Activity.class.getName(), tap(nav, R.id.iv_bus_query).getComponent().getClassName());
        // The rental tile starts no activity and only shows a toast.
        tap(nav, R.id.iv_rental_car);
        assertEquals("建设中", ShadowToast.getTextOfLatestToast());
        tap(nav, R.id.iv_telephone);
        assertEquals("tel:95128", confirmCall(nav).getDataString());
        // The second telephone click goes through the permission path and must still dial the same
        // number.
        tap(nav, R.id.iv_telephone);
        assertEquals("tel:95128", confirmCallAskingPermission(nav).getDataString());

        // the menu tab loads the passenger, whose mobile the bus tile hands on
        nav.findViewById(R.id.tv_tab_menu).performClick();
        // The tabs are identified by the fragment tags "tab2" for the menu and "tab1" for the
        // route.
        assertTrue(nav.getSupportFragmentManager().findFragmentByTag("tab2") instanceof MenuFragment);
        // Loading the passenger in the menu tab stores their mobile, and the bus tile below
        // depends on that stored value.
        assertTrue(runUntil(10, () -> "13800000001".equals(Application.getAppComponent().sp().getString("mobile"))));
        nav.findViewById(R.id.tv_tab_route).performClick();
        assertTrue(nav.getSupportFragmentManager().findFragmentByTag("tab1") instanceof RouteFragment);
        nav.findViewById(R.id.tv_tab_navigation).performClick();
        // The bus tile's URL carries the stored mobile as bst_mobile, so it is checked only after
        // the menu tab has loaded it.
        assertTrue(tap(nav, R.id.iv_bus).getStringExtra("URL").endsWith("bst_mobile=13800000001"));
    }

    @Test
    public void passengerCenterDetailPagesCallTheirNumber() {
        // This test does not log in, so the passenger-center pages must work without a session.
        PassengerCenterActivity center = launch(PassengerCenterActivity.class);
        Intent detail = tap(center, R.id.iv_passenger_center_3);
        // The detail page is launched from the intent tile 3 started, so it shows that tile's
        // content and phone number.
        PassengerDetailsByImageActivity page = launch(PassengerDetailsByImageActivity.class, detail);
        TextView call = page.findViewById(R.id.bt_call_phone);
        // The button label carries the number that the confirmed call dials.
        assertEquals("拨打电话:13500000002", call.getText().toString());
        call.performClick();
        assertEquals("tel:13500000002", confirmCall(page).getDataString());
        call.performClick();
        assertEquals("tel:13500000002", confirmCallAskingPermission(page).getDataString());

        PassengerDetailsByImageActivity noPhone = launch(PassengerDetailsByImageActivity.class,
                tap(center, R.id.iv_passenger_center_2));
        // Tile 2 leads to a page with no phone number, so its call button is not shown.
        assertTrue(!noPhone.findViewById(R.id.bt_call_phone).isShown());
    }
}
