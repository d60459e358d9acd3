/*
 * Tests MainActivity's waiting view against the test server. waitFor() places an order for MOBILE,
 * marks it as having waited a given number of seconds, and pauses and resumes MainActivity so the
 * unfinished-order dialog appears. Confirming that dialog opens the waiting view, whose timer must
 * move off 00:00. One test cancels by hand, lets a timed-out order cancel itself and then calls
 * again; the other starts the socket service so that server pushes for an admin cancel and a
 * driver accept reach the app.
 */
package com.solvoza.passenger.special;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.solvoza.passenger.R;
import com.solvoza.passenger.module.detail.OrderDetailActivity;
import com.solvoza.passenger.service.socket.SocketService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The waiting view of the special home fragment, entered through the unfinished-order dialog. */
@RunWith(RobolectricTestRunner.class)
public class SpecialWaitingTest extends SpecialTestSupport {

    /** The passenger has a waiting order that has waited `seconds`; MainActivity comes back to the front and the user enters it. */
    private String waitFor(int seconds) {
        // Only the first call in a test builds the home screen; later calls reuse the same
        // MainActivity and place their order on it.
        if (main == null) {
            home(R.id.iv_online_car);
        }
        String uuid = server.placeOrder(MOBILE, "解放碑步行街", 29.5573, 106.577);
        server.orderWaited(uuid, seconds);
        // Pausing and resuming stands for the activity returning to the front, which is when the
        // waiting order is picked up.
        main.pause().resume();
        String title = a.getString(R.string.dialog_title_has_waiting_order);
        assertTrue(runUntil(5, () -> dialog(title) != null));
        dialog(title).findViewById(R.id.dialog_confirm_button).performClick();
        // A timer still at 00:00 has not yet received the waited time, so this waits until the
        // elapsed seconds have reached the view.
        assertTrue(runUntil(5, () -> waiting().isShown() && !"00:00".contentEquals(waiting().getText())));
        return uuid;
    }

    private TextView waiting() {
        return in(R.id.rl_waiting_lay, R.id.tv_waiting_time);
    }

    private boolean homeShown() {
        // Both conditions are required because the home layout can be visible while the waiting
        // layout still covers it.
        return runUntil(5, () -> a.findViewById(R.id.rl_home_lay).isShown() && !a.findViewById(R.id.rl_waiting_lay).isShown());
    }

    private Dialog noDriverDialog() {
        String title = a.getString(R.string.no_driver_response_title);
        // Waits until the no-driver dialog appears; a 295-second wait leaves only a few seconds of
        // real time to elapse.
        assertTrue(runUntil(60, () -> dialog(title) != null));   // the last seconds on the real clock
        return dialog(title);
    }

    @Test
    public void giveUpTimeoutAutoCancelAndCallAgain() {
        loginAs(MOBILE);
        String first = waitFor(120);
        // 120 seconds waited reads 02:00, so within 3 the timer must show 02:00 to 02:09.
        assertTrue(runUntil(3, () -> waiting().getText().toString().startsWith("02:0")));
        in(R.id.rl_waiting_lay, R.id.tv_cancel_order).performClick();
        dialog(a.getString(R.string.no_response_title)).findViewById(R.id.dialog_cancel_button).performClick();   // 不等了
        assertTrue(homeShown());
        // The cancel request must name the first order, and the server then records subStatus 900
        // for a manual cancel.
        assertEquals(first, server.lastParams("order/cancel.yueyue").get("orderUuid"));
        assertEquals(900, server.order(first).getIntValue("subStatus"));

        // the wait runs out and nobody answers the dialog: cancelled automatically after 5 s
        String second = waitFor(295);
        Dialog d = noDriverDialog();
        assertTrue(runUntil(40, () -> !d.isShowing()));   // 5 s on the real clock
        assertTrue(homeShown());
        assertEquals(second, server.lastParams("order/autoCancel.yueyue").get("orderUuid"));
        // An automatic cancel is recorded as subStatus 901, which tells it apart from the manual
        // 900 above.
        assertEquals(901, server.order(second).getIntValue("subStatus"));

        // the wait runs out and the passenger calls again: a new order waits
        String third = waitFor(295);
        noDriverDialog().findViewById(R.id.dialog_cancel_button).performClick();   // 重新叫车
        assertTrue(runUntil(5, () -> server.lastParams("order/callAgain.yueyue") != null));
        assertEquals(third, server.lastParams("order/callAgain.yueyue").get("orderUuid"));
        // Calling again must create a separate order, so the newest order for MOBILE differs from
        // the third and starts waiting with subStatus 100.
        String fourth = server.lastOrderUuid(MOBILE);
        assertNotEquals(third, fourth);
        assertEquals(100, server.order(fourth).getIntValue("subStatus"));
        // The new order's timer starts over, so it reads 00:00 to 00:09 rather than continuing
        // from 295 seconds.
        assertTrue(runUntil(5, () -> waiting().getText().toString().startsWith("00:0")));
    }

    @Test
    public void socketAdminCancelAndDriverAccept() throws Exception {
        loginAs(MOBILE);
        SocketService.startService(RuntimeEnvironment.getApplication());   // as the splash does
        startServices();
        // The admin cancel and driver accept below arrive only over the socket, so the connection
        // must be online before they are sent.
        assertTrue(runUntil(10, () -> server.socketOnline(MOBILE)));

        String first = waitFor(10);
        server.adminCancel(first, "车辆调度异常");
        // The admin cancel produces a dialog with this literal title, and confirming it returns to
        // home.
        assertTrue(runUntil(5, () -> dialog("订单已取消") != null));
        dialog("订单已取消").findViewById(R.id.dialog_confirm_button).performClick();
        assertTrue(homeShown());

        String second = waitFor(10);
        server.driverAccept(second);
        // Waits for any started activity, and nextStarted(a) then takes it to check that it is the
        // order detail screen.
        assertTrue(runUntil(5, () -> Shadows.shadowOf(a).peekNextStartedActivity() != null));
        Intent detail = nextStarted(a);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Checks that the accepted order's uuid appears in some extra without depending on the key
        // name.
        assertTrue(detail.getExtras().toString().contains(second));
    }
}
