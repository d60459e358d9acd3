/*
 * Drives the home screens under Robolectric against the test server. Each test first sets up an
 * order or a permission state, then opens a screen and checks the dialog that appears on resume
 * and where its confirm button leads. A waiting order leads back to the waiting view, and an
 * accepted order leads to OrderDetailActivity with its uuid. A denied location permission leads to
 * the app settings page with no order lookup sent. IndexActivity also opens its H5 page and reacts
 * to a SocketEvent posted on the shared EventBus.
 */
package com.solvoza.passenger.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import com.solvoza.passenger.R;
import com.solvoza.passenger.config.H5Type;
import com.solvoza.passenger.event.SocketEvent;
import com.solvoza.passenger.module.detail.OrderDetailActivity;
import com.solvoza.passenger.module.home.IndexActivity;
import com.solvoza.passenger.module.home.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The home screens (MainActivity, IndexActivity) ask status.yueyue for an unfinished order on resume. */
@RunWith(RobolectricTestRunner.class)
public class ResumeOrderTest extends HomeTestSupport {

    @Test
    public void waitingOrderReopensWaitingView() {
        loginAs(MOBILE);
        server.placeOrder(MOBILE, "解放碑步行街", 29.5573, 106.577);
        MainActivity home = openHome(false);
        String title = home.getString(R.string.dialog_title_has_waiting_order);
        // The title is read from resources, so the check follows the current string; runUntil
        // waits for the dialog instead of assuming the status reply is already there.
        assertTrue(runUntil(5, () -> dialog(title) != null));
        dialog(title).findViewById(R.id.dialog_confirm_button).performClick();
        assertTrue(runUntil(5, () -> home.getString(R.string.waiting_title).equals(text(home, R.id.tx_head_title))));
        // in the waiting view the left button offers to stop waiting
        run(0.5);
        home.findViewById(R.id.img_head_left).performClick();
        assertTrue(runUntil(3, () -> dialog(home.getString(R.string.no_response_title)) != null));
    }

    @Test
    public void runningOrderDialogOpensOrderDetail() {
        loginAs(MOBILE);
        String uuid = server.placeOrder(MOBILE, "解放碑步行街", 29.5573, 106.577);
        // After driverAccept the order counts as ongoing rather than waiting, so the expected
        // dialog title differs from the first test.
        server.driverAccept(uuid);
        MainActivity home = openHome(false);
        String title = home.getString(R.string.dialog_title_has_ongoing_order);
        assertTrue(runUntil(5, () -> dialog(title) != null));
        dialog(title).findViewById(R.id.dialog_confirm_button).performClick();
        Intent detail = nextStarted(home);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen learns which order to load from the ORDER_ID extra, which must equal
        // the uuid the server returned.
        assertEquals(uuid, detail.getStringExtra("ORDER_ID"));
    }

    @Test
    public void withoutLocationPermissionOffersAppSettings() {
        // Only coarse location is denied, and that alone has to block the order lookup.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity home = openHome(false);
        run(1);
        Dialog d = dialog(home.getString(R.string.location_close));
        assertNotNull(d);
        d.findViewById(R.id.dialog_confirm_button).performClick();
        Intent settings = nextStarted(home);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
        // Zero status.yueyue requests shows the lookup is skipped while location is denied.
        assertEquals(0, server.requestCount("status.yueyue"));
    }

    @Test
    public void indexHomeOpensItsPageOffersTheRunningOrderAndHearsTheSocket() {
        loginAs(MOBILE);
        server.driverAccept(server.placeOrder(MOBILE, "解放碑步行街", 29.5573, 106.577));
        IndexActivity index = launch(IndexActivity.class);
        assertEquals(H5Type.INDEX, nextStarted(index).getSerializableExtra("H5_TYPE"));
        assertTrue(runUntil(5, () -> dialog(index.getString(R.string.dialog_title_has_ongoing_order)) != null));
        // Code 400 posted as a SocketEvent must raise a dialog titled 封号 (account banned), so
        // IndexActivity listens on the default EventBus.
        EventBus.getDefault().post(new SocketEvent(400));
        assertTrue(runUntil(2, () -> dialog("封号") != null));
    }
}
