/*
 * Drives the wallet screen in Robolectric against the AppTestSupport test server. A passenger is
 * logged in, funded and given a gift code, then the screen is built and polled until the balance
 * and coupon count it loads appear. A pause and resume must make it read the balance again, and
 * each entry row must start WalletActivity with its page number.
 */
package com.solvoza.passenger.wallet;

import android.content.Intent;
import android.widget.TextView;

import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.wallet.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet shows balance and coupons from the server, reloads on return, and leads to its four pages. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppTestSupport {

    @Test
    public void showsBalanceAndLeadsOn() {
        String token = loginAs("13900000036");
        server.recharge("13900000036", 100);
        // The assertions below need this code to add 5 to the balance (100 + 5 = 105.0) and one
        // coupon.
        server.request(token, "/api/v1/passenger/token/drawCdkeyGift.yueyue", Collections.singletonMap("code", "WELCOME10"));

        ActivityController<WalletActivity> c = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivity activity = c.get();
        TextView balance = activity.findViewById(R.id.tv_wallet_balance);
        assertTrue(runUntil(5, () -> "105.0".equals(balance.getText().toString())));
        assertEquals("1张", ((TextView) activity.findViewById(R.id.tv_wallet_coupon)).getText().toString());

        // back from a recharge: the balance is read again
        server.recharge("13900000036", 50);
        // Only pause then resume runs here, so 155.0 (105 + 50) can appear only if resuming
        // reloads the balance.
        c.pause().resume();
        assertTrue(runUntil(5, () -> "155.0".equals(balance.getText().toString())));

        int[] entries = {R.id.ll_wallet_recharge, R.id.ll_wallet_details, R.id.ll_wallet_coupon, R.id.ll_wallet_invoice};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            Intent page = nextStarted(activity);
            assertEquals(WalletActivity.class.getName(), page.getComponent().getClassName());
            // Entries are listed in page order, so entry i must start page i + 1; the default 0
            // makes a missing extra fail.
            assertEquals(i + 1, page.getIntExtra("PAGE", 0));
        }
    }

    /** The intent the wallet's entries start: WalletActivity showing one of its pages (1 recharge, 2 details, 3 coupons, 4 invoice). */
    static Intent page(int page) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WalletActivity.class).putExtra("PAGE", page);
    }
}
