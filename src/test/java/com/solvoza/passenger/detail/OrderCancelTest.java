/*
 * Drives cancellation from the order detail screen and the cost-detail screen, with each order's
 * state set up through server calls. acceptedOrder logs in and gives an order a driver has taken;
 * tests then move it on (arrival, waiting, trip end) before opening the screens. Screens that
 * detail starts are launched from the Intents it recorded. The rows helper flattens a list's
 * visible rows into text, so one string check can cover a whole row.
 */
package com.solvoza.passenger.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.module.cancelorder.CancelActivity;
import com.solvoza.passenger.module.cancelorderreason.CancelOrderReasonActivity;
import com.solvoza.passenger.module.costdetail.CostDetailActivity;
import com.solvoza.passenger.module.detail.OrderDetailActivity;
import com.solvoza.passenger.module.vo.CostVO;
import com.solvoza.passenger.module.web.H5Activity;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.solvoza.passenger.detail.OrderDetailTest.MOBILE;
import static com.solvoza.passenger.detail.OrderDetailTest.open;
import static com.solvoza.passenger.detail.OrderDetailTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Cancelling from the order detail screen, and the cost detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderCancelTest extends AppTestSupport {

    private String acceptedOrder() {
        loginAs(MOBILE);
        // Returns the order id that the server's later calls and open() take.
        String order = server.placeOrder(MOBILE, "解放碑", 29.557, 106.577);
        server.driverAccept(order);
        return order;
    }

    /** The rows of a list, each as [text|text|]. */
    private static String rows(RecyclerView list) {
        StringBuilder b = new StringBuilder();
        // getChildCount counts only the rows attached to the list, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Example: a row holding TextViews "优惠券抵扣" and "-10.00元" becomes "[优惠券抵扣|-10.00元|]".
            b.append(row(list.getChildAt(i), new StringBuilder("["))).append(']');
        }
        return b.toString();
    }

    private static StringBuilder row(View v, StringBuilder b) {
        if (v instanceof TextView) {
            // Any TextView subclass (buttons, input fields) is appended too, each followed by '|'.
            b.append(((TextView) v).getText()).append('|');
        }
        // The instanceof test sits in the loop condition, so a leaf view adds nothing more.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            row(((ViewGroup) v).getChildAt(i), b);
        }
        return b;
    }

    @Test
    public void cancelBeforeArrivalWithAReason() {
        String order = acceptedOrder();
        ActivityController<OrderDetailActivity> c = open(order);
        Activity a = c.get();
        // Waits until the detail title shows the driver-on-the-way state.
        assertTrue(runUntil(5, () -> a.getString(R.string.come_over_title).equals(title(a))));
        TextView btn = a.findViewById(R.id.tv_detail_btn0);
        assertEquals(a.getString(R.string.detail_cancel_order), btn.getText().toString());
        btn.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.dialog_confirm_button).performClick();
        // Confirming the dialog starts the reason screen, launched here from the recorded Intent.
        Activity r = launch(CancelOrderReasonActivity.class, nextStarted(a));
        RecyclerView list = r.findViewById(R.id.rv_cancel_order_reason_list);
        assertTrue(runUntil(5, () -> rows(list).contains("司机迟到")));
        r.findViewById(R.id.tv_submit).performClick();
        run(0.5);
        assertEquals(r.getString(R.string.not_select_reason_hint), ShadowToast.getTextOfLatestToast());
        // Submitting with no reason chosen shows a hint and sends no cancel request.
        assertEquals(0, server.requestCount("confirmCancel.yueyue"));
        for (int i = 0; i < list.getChildCount(); i++) {
            // The row is flattened without the leading '[' so startsWith can match its first text.
            if (row(list.getChildAt(i), new StringBuilder()).toString().startsWith("司机迟到")) {
                list.getChildAt(i).performClick();
            }
        }
        // Lets the selection take effect before submit is pressed.
        run(0.2);
        r.findViewById(R.id.tv_submit).performClick();
        assertTrue(runUntil(5, r::isFinishing));
        assertEquals("司机迟到", server.lastParams("confirmCancel.yueyue").get("cancelMsg"));
        assertEquals(r.getString(R.string.order_cancel_success), ShadowToast.getTextOfLatestToast());
        // The pause and resume make the detail screen show the cancelled state.
        c.pause().resume();
        assertTrue(runUntil(5, () -> a.getString(R.string.canceled).equals(title(a))));
        // The chosen reason is shown in the cancel panel.
        assertEquals("司机迟到", text(a.findViewById(R.id.rl_taxi_cancel), R.id.tv_cancel_details));
    }

    @Test
    public void cancelAfterArrivalFreeThenWithDuty() {
        String order = acceptedOrder();
        server.driverArrive(order);
        Activity a = open(order).get();
        assertTrue(runUntil(5, () -> a.getString(R.string.arrived_title).equals(title(a))));
        a.findViewById(R.id.tv_detail_btn0).performClick();
        Intent toCancel = nextStarted(a);
        Activity free = launch(CancelActivity.class, toCancel);
        // Within the free wait, the description says the cancel is free, the delay image shows and
        // no fee is shown.
        assertTrue(runUntil(5, () -> text(free.getWindow().getDecorView(), R.id.tv_desc).contains("免费")));
        assertEquals(View.VISIBLE, free.findViewById(R.id.img_delay).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.tv_money).getVisibility());
        free.findViewById(R.id.tv_cancel_rules).performClick();
        Intent rules = nextStarted(free);
        assertEquals(H5Activity.class.getName(), rules.getComponent().getClassName());
        // The rules page URL is built from the server host and path and ends with this order's id.
        assertTrue(rules.getStringExtra("URL"), rules.getStringExtra("URL").startsWith(server.host() + "/h5/passenger/cancelRule.yueyue?")
                && rules.getStringExtra("URL").endsWith("&orderUuid=" + order));

        // the driver has waited past the free minutes: cancelling now costs the fee
        server.driverWaited(order, 10);
        // The same Intent is launched again, so the screen loads the order's new waiting state.
        Activity duty = launch(CancelActivity.class, toCancel);
        assertTrue(runUntil(5, () -> text(duty.getWindow().getDecorView(), R.id.tv_money).startsWith("8.0")));
        duty.findViewById(R.id.tv_btn_submit).performClick();
        assertTrue(runUntil(5, duty::isFinishing));
        // A paid cancel sends the duty_to_cancel text as the reason.
        assertEquals(duty.getString(R.string.duty_to_cancel), server.lastParams("confirmCancel.yueyue").get("cancelMsg"));
        // The server charges the fee shown, 8.0, as the order's total fare.
        assertEquals(8.0, server.order(order).getDoubleValue("totalFare"), 0.001);
    }

    @Test
    public void costDetailOfTheBillWithItsCoupon() {
        loginAs(MOBILE);
        // The coupon is redeemed before the order is placed; the server then gives the order a
        // couponUuid.
        Application.getAppComponent().passengersRepository().exchange("WELCOME10").toBlocking().first();
        String order = acceptedOrder();
        server.startTrip(order);
        server.endTrip(order, 36.5);
        String coupon = server.order(order).getString("couponUuid");
        Activity a = open(order).get();
        assertTrue(runUntil(5, () -> a.getString(R.string.paying_title).equals(title(a))));
        a.findViewById(R.id.rl_taxi_paying).findViewById(R.id.tv_paying_view_details).performClick();
        Activity cost = launch(CostDetailActivity.class, nextStarted(a));
        RecyclerView list = cost.findViewById(R.id.recycler_view);
        assertTrue(runUntil(5, () -> rows(list).contains("优惠券抵扣")));
        // The fare items request carries the order's coupon, so the coupon row appears among the
        // items.
        assertEquals(coupon, server.lastParams("fareItems.yueyue").get("couponUuid"));
        assertTrue(rows(list), rows(list).contains("[优惠券抵扣|-10.00元|]"));
        // The total shown is the trip fare passed to endTrip.
        assertTrue(text(cost.getWindow().getDecorView(), R.id.tv_money).startsWith("36.5"));
    }

    @Test
    public void costDetailOfAnEstimateFetchesNothing() {
        loginAs(MOBILE);
        HashMap<String, Object> ask = new HashMap<>();
        ask.put("planTrip", 10.0);
        ask.put("planTime", 20);
        ask.put("levelUuid", "12ecf92dbd1d46bf86de9cc52b1aa01c");
        ask.put("adCode", "500100");
        // The estimate is fetched once here and handed to the screen, so the screen has no bill to
        // load.
        CostVO estimate = CostVO.createFrom(Application.getAppComponent().orderRepository()
                .valuation(CarType.SPECIAL, ask).toBlocking().first());
        // A bare Activity serves only to start the cost screen from.
        Activity start = launch(android.app.Activity.class);
        CostDetailActivity.startIntent(start, CarType.SPECIAL, estimate);
        Activity cost = launch(CostDetailActivity.class, nextStarted(start));
        run(1);
        assertEquals(cost.getString(R.string.price_est), text(cost.getWindow().getDecorView(), R.id.tv_cost_title));
        assertTrue(rows(cost.findViewById(R.id.recycler_view)).startsWith("[" + estimate.getCostItems().get(0).getItem() + "|"));
        // An estimate is shown from the object passed in: no fare items request is sent.
        assertEquals(0, server.requestCount("fareItems.yueyue"));
        cost.findViewById(R.id.tv_goto_price).performClick();
        // The price-rules URL ends with the estimate's city and carType=2 for CarType.SPECIAL.
        assertTrue(nextStarted(cost).getStringExtra("URL").endsWith("&cityUuid=" + estimate.getCityUuid() + "&carType=2"));
    }
}
