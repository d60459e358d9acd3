/*
 * Checks the coupon page of WalletActivity (page 3). The first test redeems two cdkeys through the
 * API, then expects two coupon rows plus an exchange footer. It checks how a cash coupon and a
 * discount coupon are rendered and follows the footer's link to ExchangeActivity. The second test,
 * for a passenger with no coupons, expects the empty view instead of the list and follows the
 * empty view's own link.
 */
package com.solvoza.passenger.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.exchange.ExchangeActivity;
import com.solvoza.passenger.module.wallet.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static com.solvoza.passenger.wallet.RouteTest.click;
import static com.solvoza.passenger.wallet.RouteTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The usable coupons from the server; the exchange link opens ExchangeActivity. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest extends AppTestSupport {

    @Test
    public void listsCouponsAndLinksToExchange() {
        String token = loginAs("13900000039");
        // Redeeming through the API rather than the UI puts both coupons on the server before the
        // page first loads.
        server.request(token, "/api/v1/passenger/token/drawCdkeyGift.yueyue", Collections.singletonMap("code", "WELCOME10"));
        server.request(token, "/api/v1/passenger/token/drawCdkeyGift.yueyue", Collections.singletonMap("code", "RIDE88"));

        WalletActivity activity = launch(WalletActivity.class, WalletTest.page(3));
        RecyclerView list = list(activity.findViewById(R.id.x_recycler_view));
        // two coupons and the exchange footer
        assertTrue(runUntil(5, () -> list.getAdapter().getItemCount() == 3));
        View cash = row(list, 0);
        assertEquals("10", text(cash, R.id.tv_money));
        assertEquals("新人券", text(cash, R.id.tv_title));
        assertEquals("满20.0元使用", text(cash, R.id.tv_rule));
        assertEquals("全国通用", text(cash, R.id.tv_city));
        View discount = row(list, 1);
        // A discount coupon shows its rate with one decimal, where the cash coupon above shows a
        // whole amount.
        assertEquals("8.0", text(discount, R.id.tv_money));
        assertEquals(activity.getString(R.string.discount), text(discount, R.id.tv_type));
        assertEquals("最高抵扣15.0元", text(discount, R.id.tv_rule));

        View footer = row(list, 2);
        assertEquals(View.VISIBLE, footer.getVisibility());
        footer.findViewById(R.id.tv_goto).performClick();
        Intent exchange = nextStarted(activity);
        assertEquals(ExchangeActivity.class.getName(), exchange.getComponent().getClassName());
    }

    @Test
    public void noCouponsShowsTheEmptyViewWithItsExchangeLink() {
        // A fresh number with no redeemed codes, so the coupon request comes back empty.
        loginAs("13900000139");
        WalletActivity activity = launch(WalletActivity.class, WalletTest.page(3));
        assertTrue(runUntil(5, () -> activity.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, activity.findViewById(R.id.x_recycler_view).getVisibility());
        // The empty view has its own tv_goto, so the exchange link still works with no list rows.
        click(activity.findViewById(R.id.ll_empty).findViewById(R.id.tv_goto));
        assertEquals(ExchangeActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
