/*
 * Checks the account page of WalletActivity (page 2). Eleven recharges give a first page of ten
 * rows, newest first, and scrolling to the bottom loads the eleventh row with nowPage 2.
 */
package com.solvoza.passenger.wallet;

import android.support.v7.widget.RecyclerView;

import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.wallet.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.solvoza.passenger.wallet.RouteTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet's money movements, newest first, page by page. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest extends AppTestSupport {

    @Test
    public void listsAccountPageByPage() {
        loginAs("13900000038");
        for (int i = 1; i <= 11; i++) {
            // The last recharge is 100 so the newest row is easy to tell apart, and the amounts 1
            // to 10 fill the rest.
            server.recharge("13900000038", i == 11 ? 100 : i);
        }
        WalletActivity activity = launch(WalletActivity.class, WalletTest.page(2));
        RecyclerView list = list(activity.findViewById(R.id.x_recycler_view));
        assertTrue(runUntil(5, () -> list.getAdapter().getItemCount() == 10));
        // The 100 recharge shows as +105.00, because the row amount includes its 5.00 gift.
        assertEquals("+105.00", text(row(list, 0), R.id.tv_money));
        assertEquals("充值(含赠送5.00元)", text(row(list, 0), R.id.tv_type));

        list.scrollBy(0, 100000);
        assertTrue(runUntil(5, () -> list.getAdapter().getItemCount() == 11));
        assertEquals("+1.00", text(row(list, 10), R.id.tv_money));
        assertEquals("2", server.lastParams("wallet/account.yueyue").get("nowPage"));
    }
}
