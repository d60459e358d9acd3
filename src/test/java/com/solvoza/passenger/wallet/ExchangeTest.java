/*
 * Exercises cdkey redemption in ExchangeActivity against the stub server. The first test checks
 * the input filter, the 20-character cap and the button's enabled state, then redeems a good code
 * that the server records as a coupon. The second runs each server failure through redeem,
 * checking the dialog text and whether its button closes the screen. It then brings on the 60005
 * answer with four more wrong codes sent through the API. The third holds the server's answers,
 * destroys the screen while the request waits and checks that no dialog appears. redeem is the
 * shared step: type, tap, wait for a new dialog, read its text.
 */
package com.solvoza.passenger.wallet;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.exchange.ExchangeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static com.solvoza.passenger.wallet.RouteTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Redeeming a cdkey; input filters, the empty code, and each answer of the server in its dialog. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest extends AppTestSupport {

    @Test
    public void goodCodeAddsTheCoupon() {
        loginAs("13900000040");
        ExchangeActivity activity = launch(ExchangeActivity.class);
        EditText code = activity.findViewById(R.id.et_exchange);
        assertFalse(activity.findViewById(R.id.btn_exchange).isEnabled());
        code.setText("   ");
        assertFalse(activity.findViewById(R.id.btn_exchange).isEnabled());
        // only letters and digits get through, emoji neither
        code.setText("welcome-10 \uD83D\uDE00");
        // Case is kept, and the hyphen, the space and the surrogate pair are all removed.
        assertEquals("welcome10", code.getText().toString());
        assertTrue(activity.findViewById(R.id.btn_exchange).isEnabled());
        code.setText("ABCDEFGHIJKLMNOPQRSTUVWXY");
        // Of the 25 letters typed in, the first 20 are kept.
        assertEquals("ABCDEFGHIJKLMNOPQRST", code.getText().toString());

        assertEquals(activity.getString(R.string.exchange_success), redeem(activity, "welcome10"));
        // The server stores the cdkey upper-cased, while the request below carried the lower-case
        // text as it was typed.
        assertEquals("WELCOME10", server.records("13900000040", "coupon").get(0).getString("cdkey"));
        assertEquals("welcome10", server.lastParams("drawCdkeyGift.yueyue").get("code"));
        // The success dialog's button closes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exchange).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverErrorsShowTheirDialogs() {
        String token = loginAs("13900000140");
        // Redeeming RIDE88 once here makes the UI attempt below get the already-used answer.
        server.request(token, "/api/v1/passenger/token/drawCdkeyGift.yueyue", Collections.singletonMap("code", "RIDE88"));
        // code, dialog text, whether the dialog's button closes the screen
        Object[][] cases = {
                {"RIDE88", R.string.exchange_fail, true},        // 60003 used
                {"STOPPED1", R.string.exchange_fail4, true},     // 60002 disabled
                {"OLD2019", R.string.exchange_fail2, true},      // 60004 expired
                {"SPRING20", R.string.exchange_fail5, true},     // 60008 campaign over
                {"SOLDOUT", "兑换码已被领完", false},            // 60006: the server's message
                {"FUTURE99", "兑换活动尚未开始", false},         // 60007: the server's message
                {"NOSUCHKEY", R.string.exchange_wrong, false},   // 60001, 1st failure today
        };
        for (Object[] c : cases) {
            ExchangeActivity activity = launch(ExchangeActivity.class);
            // Each case gives its text either as a string resource id or as the literal message
            // the server sends.
            String expected = c[1] instanceof Integer ? activity.getString((Integer) c[1]) : (String) c[1];
            // The code is passed as the assertion message, so a failing case names itself.
            assertEquals((String) c[0], expected, redeem(activity, (String) c[0]));
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_exchange).performClick();
            assertEquals((String) c[0], c[2], activity.isFinishing());
        }
        // With NOSUCHKEY above, these four wrong codes make five failures for the day, after which
        // even a good code gets 60005.
        for (int i = 0; i < 4; i++) {
            try {
                server.request(token, "/api/v1/passenger/token/drawCdkeyGift.yueyue", Collections.singletonMap("code", "WRONG" + i));
            } catch (RuntimeException expected) {
                // 60001
            }
        }
        ExchangeActivity activity = launch(ExchangeActivity.class);
        assertEquals(activity.getString(R.string.exchange_fail3), redeem(activity, "WELCOME10"));   // 60005
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exchange).performClick();
        assertFalse(activity.isFinishing());
        // Only the RIDE88 coupon exists: neither the failures nor the blocked WELCOME10 added one.
        assertEquals(1, server.records("13900000140", "coupon").size());
    }

    @Test
    public void leavingBeforeTheAnswerShowsNoDialog() {
        loginAs("13900000041");
        ActivityController<ExchangeActivity> screen = Robolectric.buildActivity(ExchangeActivity.class).setup();
        // Keeping the latest dialog from before the tap lets the last line check by identity,
        // since any dialog shown later would replace it.
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) screen.get().findViewById(R.id.et_exchange)).setText("welcome10");
        // Held answers keep the request pending, so the screen can be torn down before the answer
        // arrives.
        server.holdAnswers();
        click(screen.get().findViewById(R.id.btn_exchange));
        assertTrue(runUntil(5, () -> server.requestCount("drawCdkeyGift.yueyue") == 1));
        screen.pause().stop().destroy();
        server.releaseAnswers();
        // The server still grants the coupon; only the screen is gone.
        assertTrue(runUntil(5, () -> server.records("13900000041", "coupon").size() == 1));
        run(0.5);
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    /** Types the code, taps exchange and returns the text of the dialog that answers. */
    private static String redeem(ExchangeActivity activity, String code) {
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) activity.findViewById(R.id.et_exchange)).setText(code);
        click(activity.findViewById(R.id.btn_exchange));
        // Comparing with the dialog from before the tap stops an older dialog from satisfying the
        // wait.
        assertTrue(runUntil(5, () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_exchange)).getText().toString();
    }
}
