/*
 * Checks the trip list in RouteActivity and in the hub's second tab, and supplies helpers that the
 * other wallet tests import. order places a trip and cancels it unless told not to, list digs the
 * inner RecyclerView out of a wrapper view, and click taps and idles the main looper once. The
 * first test loads eleven cancelled trips and one open one, expecting a first page of eleven and a
 * second page with the oldest. It then routes a row to its order detail and the header to trip
 * invoicing. The second test expects a paid and rated trip to show as completed.
 */
package com.solvoza.passenger.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.detail.OrderDetailActivity;
import com.solvoza.passenger.module.invoice.billing.BillingActivity;
import com.solvoza.passenger.module.launch.NavigationActivity;
import com.solvoza.passenger.module.route.RouteActivity;
import com.solvoza.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The trip list loads page by page; a row opens its order, the header opens invoicing by trip. */
@RunWith(RobolectricTestRunner.class)
public class RouteTest extends AppTestSupport {

    @Test
    public void listsTripsPageByPageAndOpensThem() {
        String token = loginAs("13900000035");
        for (int i = 1; i <= 11; i++) {
            // Eleven cancelled trips, numbered so their order in the list can be checked.
            order(server, token, "13900000035", "终点" + i, true);
        }
        String open = order(server, token, "13900000035", "江北机场", false);

        RouteActivity activity = launch(RouteActivity.class);
        RecyclerView list = list(activity.findViewById(R.id.x_recycler_view));
        // first page: the open order, then the 10 newest finished ones
        assertTrue(runUntil(5, () -> list.getAdapter().getItemCount() == 11));
        assertEquals("江北机场", text(row(list, 0), R.id.tv_end));
        assertEquals(activity.getString(R.string.order_ongoing), text(row(list, 0), R.id.tv_header));
        assertEquals("终点11", text(row(list, 1), R.id.tv_end));
        // Cancelled trips show their state in tv_status, while the open one shows it in tv_header.
        assertEquals(activity.getString(R.string.order_canceled), text(row(list, 1), R.id.tv_status));

        list.scrollBy(0, 100000);
        assertTrue(runUntil(5, () -> list.getAdapter().getItemCount() == 12));
        // Eleven of the twelve trips fit on page 1, so the scroll asks for page 2, which holds
        // only the oldest.
        assertEquals("2", server.lastParams("order/list.yueyue").get("nowPage"));
        assertEquals("终点1", text(row(list, 11), R.id.tv_end));

        row(list, 0).findViewById(R.id.ll_route).performClick();
        Intent detail = nextStarted(activity);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row's uuid travels as ORDER_ID, so the detail screen opens the open order placed
        // above.
        assertEquals(open, detail.getStringExtra("ORDER_ID"));

        activity.findViewById(R.id.tx_head_right).performClick();
        Intent billing = nextStarted(activity);
        assertEquals(BillingActivity.class.getName(), billing.getComponent().getClassName());
        assertEquals(1, billing.getIntExtra("BILLING_TYPE", 0));
    }

    @Test
    public void hubSecondTabListsTrips() {
        String token = loginAs("13900000135");
        String trip = order(server, token, "13900000135", "江北机场", false);
        // ridden, paid and rated (610)
        server.driverAccept(trip);
        server.startTrip(trip);
        server.endTrip(trip, 30.0);
        // Recharging exactly the fare covers the wallet pay call that settles the 30.0 trip.
        server.recharge("13900000135", 30);
        server.request(token, "/api/v1/passenger/token/wallet/pay.yueyue", Collections.singletonMap("orderUuid", trip));
        server.request(token, "/api/v1/passenger/token/comment/add.yueyue", Map.of("orderUuid", trip, "score", "5"));
        NavigationActivity hub = launch(NavigationActivity.class);
        hub.findViewById(R.id.tv_tab_route).performClick();
        RecyclerView list = list(hub.findViewById(R.id.x_recycler_view));
        assertTrue(runUntil(5, () -> list.getAdapter().getItemCount() == 1));
        assertEquals("江北机场", text(row(list, 0), R.id.tv_end));
        assertEquals("已完成", text(row(list, 0), R.id.tv_status));
    }

    /** A trip of the passenger to the destination, cancelled unless it is to stay open; returns its uuid. */
    static String order(StubServer server, String token, String mobile, String destTitle, boolean cancel) {
        String uuid = server.placeOrder(mobile, destTitle, 29.7199, 106.6417);
        // Cancelling goes through the passenger API with the token, as the app would, while
        // placing uses the server's own helper.
        if (cancel) {
            server.request(token, "/api/v1/passenger/token/order/cancel.yueyue", Collections.singletonMap("orderUuid", uuid));
        }
        return uuid;
    }

    /** The list inside an XRecyclerView (or any view): the first RecyclerView below it. */
    static RecyclerView list(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        // Depth-first: each child is searched in full before the next, and the loop stops at once
        // when v is not a ViewGroup.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = list(((ViewGroup) v).getChildAt(i));
            if (r != null) {
                return r;
            }
        }
        // Null when no RecyclerView lies below v, and callers use the result directly.
        return null;
    }

    /** Taps a view and lets the main looper run once (ButterKnife takes one click per frame). */
    static void click(View v) {
        v.performClick();
        // Idling the main looper runs whatever the click posted before the test reads the screen.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
