/*
 * Checks the recharge page of WalletActivity (page 1). The server supplies four amounts with their
 * gifts. Choosing an amount enables charging and highlights it, and the pay method tick moves
 * between the two options. Charging only toasts that it is not open and sends no pay request. The
 * page's own header button opens the wallet rules page, and color and tick read the text colour
 * and the drawable resource behind the marks.
 */
package com.solvoza.passenger.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.config.H5Type;
import com.solvoza.passenger.module.wallet.WalletActivity;
import com.solvoza.passenger.module.web.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static com.solvoza.passenger.wallet.RouteTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Recharge lists the server's denominations and pay methods; charging is not open yet; the header shows the rules. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest extends AppTestSupport {

    @Test
    public void picksAmountAndMethodButChargeIsNotOpen() {
        loginAs("13900000037");
        WalletActivity activity = launch(WalletActivity.class, WalletTest.page(1));
        RecyclerView money = activity.findViewById(R.id.rv_money);
        assertTrue(runUntil(5, () -> money.getAdapter().getItemCount() == 4));
        assertEquals("50元", text(row(money, 0), R.id.tv_money));
        assertEquals("赠送5元", text(row(money, 1), R.id.tv_gift));

        // No amount is chosen at first, so charge stays disabled.
        assertFalse(activity.findViewById(R.id.btn_charge).isEnabled());
        row(money, 1).performClick();
        assertTrue(activity.findViewById(R.id.btn_charge).isEnabled());
        // the chosen amount and method stand out from the others
        assertNotEquals(color(row(money, 0)), color(row(money, 1)));
        // The img_wechat mark starts ticked; tapping ll_alipay moves the tick there and img_wechat
        // returns to checkbox_round.
        assertEquals(R.drawable.check, tick(activity, R.id.img_wechat));
        click(activity.findViewById(R.id.ll_alipay));
        assertEquals(R.drawable.check, tick(activity, R.id.img_alipay));
        assertEquals(R.drawable.checkbox_round, tick(activity, R.id.img_wechat));

        click(activity.findViewById(R.id.btn_charge));
        // A second of looper time lets the toast show and gives any stray pay call time to arrive.
        run(1);
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requestCount("walletAliPay.yueyue") + server.requestCount("walletWxPay.yueyue"));

        // the page's own header (the wallet's is hidden here)
        activity.findViewById(R.id.fragment_container).findViewById(R.id.img_head_right).performClick();
        Intent rules = nextStarted(activity);
        assertEquals(H5Activity.class.getName(), rules.getComponent().getClassName());
        assertEquals(H5Type.WALLET_RULE, rules.getSerializableExtra("H5_TYPE"));
        // endsWith leaves out of the check whatever base the URL is built on.
        assertTrue(rules.getStringExtra("URL").endsWith(H5Type.WALLET_RULE.getUrl()));
    }

    private static int color(View amount) {
        return ((TextView) amount.findViewById(R.id.tv_money)).getCurrentTextColor();
    }

    private static int tick(WalletActivity a, int id) {
        // getCurrent unwraps a state or level drawable to the one shown, and the shadow reports
        // which resource it was created from.
        return Shadows.shadowOf(((ImageView) a.findViewById(id)).getDrawable().getCurrent()).getCreatedFromResId();
    }
}
