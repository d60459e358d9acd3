/*
 * Drives both one-tap police paths against the test server: the home screen's safety button
 * leading to the police screen, and the trip detail screen's first action button. Each test logs
 * in, places an order and moves it on the server (accepted, and for the trip case also started),
 * then works the UI and checks both what is shown and what the server stored or received. The trip
 * test keeps its detail controller in a field so the @After method can tear that activity down
 * after the test ends.
 */
package com.solvoza.passenger.safety;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.detail.OrderDetailTest;
import com.solvoza.passenger.module.detail.OrderDetailActivity;
import com.solvoza.passenger.module.home.MainActivity;
import com.solvoza.passenger.module.setting.CallPoliceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** One-click police from home and during a trip. */
@RunWith(RobolectricTestRunner.class)
public class PoliceTest extends AppTestSupport {

    /**
     * Used to log in, to place the order and as the key for the server's alarm records, so the
     * stored alarm must carry this same passengerMobile.
     */
    private static final String MOBILE = "13912345678";

    /**
     * Only the trip test assigns this; JUnit makes a new instance per test, so in the other test
     * it stays null and closeDetail skips it.
     */
    private ActivityController<OrderDetailActivity> detail;

    @After
    public void closeDetail() {
        if (detail != null) {
            // Runs the rest of the lifecycle in order, pause then stop then destroy, so the detail
            // screen does not outlive its test.
            detail.pause().stop().destroy();
        }
    }

    @Test
    public void policeScreenShowsTripAndSendsAlarm() {
        loginAs(MOBILE);
        String order = server.placeOrder(MOBILE, "解放碑", 29.557, 106.577);
        server.driverAccept(order);
        MainActivity home = launch(MainActivity.class);
        run(1);
        home.findViewById(R.id.iv_home_safe).performClick();
        // The safety button only starts an intent; the test checks its target and then launches
        // the police screen itself from that same intent.
        Intent police = nextStarted(home);
        assertEquals(CallPoliceActivity.class.getName(), police.getComponent().getClassName());

        CallPoliceActivity a = launch(CallPoliceActivity.class, police);
        JSONObject driver = server.order(order).getJSONObject("driver");
        // Polls up to 20 for the driver's name to be filled in; the phone and plate are then read
        // at once, so the test expects all three to arrive together.
        assertTrue(runUntil(20, () -> driver.getString("name").equals(text(a, R.id.et_name))));
        assertEquals(driver.getString("mobile"), text(a, R.id.et_phone));
        assertEquals(driver.getString("plateNumber"), text(a, R.id.et_car_number));
        // The address only has to be non-empty here; its exact text is compared with the stored
        // alarm further down.
        assertTrue(runUntil(20, () -> !text(a, R.id.tv_address).isEmpty()));

        a.findViewById(R.id.tv_call_phone).performClick();
        // One tap both opens the "call 110" confirm dialog and sends the alarm, so once the dialog
        // shows, the server must already hold exactly one alarm.
        assertTrue(runUntil(20, () -> ShadowDialog.getLatestDialog().isShowing() && "是否拨打110？".equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString())));
        List<JSONObject> alarms = server.records(MOBILE, "alarm");
        assertEquals(1, alarms.size());
        // The alarm must carry the address the screen shows, the passenger's mobile and the
        // order's uuid.
        assertEquals(text(a, R.id.tv_address), alarms.get(0).getString("currentAddress"));
        assertEquals(MOBILE, alarms.get(0).getString("passengerMobile"));
        assertEquals(order, alarms.get(0).getString("orderUuid"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        Intent call = nextStarted(a);
        // Confirming opens the dialer with tel:110 (ACTION_DIAL), not a direct call.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:110", call.getDataString());

        // when the alarm cannot be sent, 110 is offered all the same
        Dialog sent = ShadowDialog.getLatestDialog();
        // The next sendAlarm request fails; the record count staying at 1 shows that the failed
        // alarm was not stored.
        server.failNext("sendAlarm");
        a.findViewById(R.id.tv_call_phone).performClick();
        // Comparing with the previous dialog instance ensures a new dialog opened for this tap,
        // rather than matching the one left from the first tap.
        assertTrue(runUntil(20, () -> ShadowDialog.getLatestDialog() != sent && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("是否拨打110？", text(ShadowDialog.getLatestDialog(), R.id.dialog_title));
        assertEquals(1, server.records(MOBILE, "alarm").size());
    }

    @Test
    public void policeDialogDuringTripSendsLastLocation() {
        loginAs(MOBILE);
        String order = server.placeOrder(MOBILE, "解放碑", 29.557, 106.577);
        server.driverAccept(order);
        server.startTrip(order);
        detail = OrderDetailTest.open(order);
        OrderDetailActivity a = detail.get();
        // The first action button reads 一键报警 only once the started trip has loaded, so the test
        // waits for that text before tapping it.
        assertTrue(runUntil(20, () -> "一键报警".equals(text(a, R.id.tv_detail_btn1))));
        a.findViewById(R.id.tv_detail_btn1).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("一键报警", ((TextView) d.findViewById(R.id.dialog_title)).getText().toString());
        d.findViewById(R.id.dialog_confirm_button).performClick();
        // The success toast is the sign that the alarm request finished; only then are its
        // parameters read.
        assertTrue(runUntil(20, () -> "报警信息已发送".equals(ShadowToast.getTextOfLatestToast())));
        Map<String, String> sent = server.lastParams("alarm/add.yueyue");
        assertEquals(order, sent.get("orderUuid"));
        // The alarm carries the app's last known location, not the order's point (29.557,
        // 106.577); both coordinates are compared within 1e-6.
        assertEquals(29.642726, Double.parseDouble(sent.get("alarmLat")), 1e-6);
        assertEquals(106.566022, Double.parseDouble(sent.get("alarmLng")), 1e-6);
    }
}
