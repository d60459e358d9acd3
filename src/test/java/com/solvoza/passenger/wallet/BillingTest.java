/*
 * Drives BillingActivity against the stub server. It makes two recharges and two trips paid from
 * the wallet, then opens the trip list (type 1). There it ticks one row and then all rows,
 * checking the running total, the trip count and the extras handed to InformationActivity. It then
 * opens the recharge list (type 2) and checks its total and that the billingByCharge endpoint was
 * asked. billing builds the launching intent and is shared with InformationTest, and paidTrip
 * walks an order through the server's trip stages and pays for it.
 */
package com.solvoza.passenger.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.invoice.billing.BillingActivity;
import com.solvoza.passenger.module.invoice.information.InformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static com.solvoza.passenger.wallet.RouteTest.click;
import static com.solvoza.passenger.wallet.RouteTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Picking paid trips (type 1) or recharges (type 2) to invoice, with the sum of those picked. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest extends AppTestSupport {

    private static final String MOBILE = "13900000041";

    @Test
    public void sumsPickedTripsOrRechargesAndGoesOn() {
        String token = loginAs(MOBILE);
        // These two recharges later form the type 2 list, where 100 + 50 = 150. Because they are
        // made before the trips, they also fund the wallet payments.
        server.recharge(MOBILE, 50);
        server.recharge(MOBILE, 100);
        String first = paidTrip(token, 36.5);
        String second = paidTrip(token, 20);

        BillingActivity trips = launch(BillingActivity.class, billing(1));
        RecyclerView list = list(trips.findViewById(R.id.x_recycler_view));
        assertTrue(runUntil(5, () -> list.getAdapter().getItemCount() == 2));
        // The newest trip comes first, so row 0 is the 20.0 fare and row 1, ticked next, is the
        // 36.5 one.
        assertEquals("20.0元", text(row(list, 0), R.id.tv_fare));
        assertFalse(trips.findViewById(R.id.btn_next).isEnabled());
        row(list, 1).performClick();
        assertEquals("合计 36.5元", text(trips.findViewById(android.R.id.content), R.id.tv_total));
        assertEquals("1个行程", text(trips.findViewById(android.R.id.content), R.id.tv_journey));
        // Check-all adds the remaining row: 36.5 + 20 = 56.5.
        click(trips.findViewById(R.id.check_all));
        assertEquals("合计 56.5元", text(trips.findViewById(android.R.id.content), R.id.tv_total));
        click(trips.findViewById(R.id.btn_next));
        Intent next = nextStarted(trips);
        assertEquals(InformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("BILLING_TYPE", 0));
        assertEquals("56.5", next.getStringExtra("MONEY"));
        // The ids are joined with commas in list order, newest first, so second comes before
        // first.
        assertEquals(second + "," + first, next.getStringExtra("ORDER_IDS"));

        BillingActivity recharges = launch(BillingActivity.class, billing(2));
        RecyclerView charges = list(recharges.findViewById(R.id.x_recycler_view));
        assertTrue(runUntil(5, () -> charges.getAdapter().getItemCount() == 2));
        assertEquals("100.0元", text(row(charges, 0), R.id.tv_fare));
        click(recharges.findViewById(R.id.check_all));
        assertEquals("合计 150.0元", ((TextView) recharges.findViewById(R.id.tv_total)).getText().toString());
        assertTrue(server.requestCount("wallet/billingByCharge.yueyue") > 0);
    }

    /**
     * Shared launch intent: BILLING_TYPE 1 lists trips and 2 lists recharges.
     */
    static Intent billing(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), BillingActivity.class).putExtra("BILLING_TYPE", type);
    }

    /** A trip the passenger rode and paid from the wallet; returns its uuid. */
    private String paidTrip(String token, double fare) {
        String uuid = server.placeOrder(MOBILE, "江北机场", 29.7199, 106.6417);
        // Accept, start and end turn the order into a finished trip with the given fare, which the
        // pay call then settles from the wallet.
        server.driverAccept(uuid);
        server.startTrip(uuid);
        server.endTrip(uuid, fare);
        Map<String, String> p = new HashMap<>();
        p.put("orderUuid", uuid);
        server.request(token, "/api/v1/passenger/token/wallet/pay.yueyue", p);
        return uuid;
    }
}
