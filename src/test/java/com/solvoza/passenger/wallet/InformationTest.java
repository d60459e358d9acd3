/*
 * Follows one invoice from BillingActivity into InformationActivity and back. A single 100
 * recharge is ticked and carried over by the intent that billing started. The form is filled, the
 * area is picked from the city dialog and cash on delivery is ticked. It is submitted first with a
 * short phone, which only toasts, then with a full one, which the server records. The billing
 * screen, still alive, must then reload to its empty view, and that view must keep taps from
 * reaching the stale row beneath it.
 */
package com.solvoza.passenger.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.invoice.billing.BillingActivity;
import com.solvoza.passenger.module.invoice.information.InformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.solvoza.passenger.wallet.RouteTest.click;
import static com.solvoza.passenger.wallet.RouteTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The invoice form, its checks, the submit the server records, and the billing list that reloads after it. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest extends AppTestSupport {

    private static final String MOBILE = "13900000042";

    @Test
    public void fillsChecksAndSubmitsTheInvoice() {
        loginAs(MOBILE);
        server.recharge(MOBILE, 100);
        BillingActivity billing = launch(BillingActivity.class, BillingTest.billing(2));
        RecyclerView charges = list(billing.findViewById(R.id.x_recycler_view));
        assertTrue(runUntil(5, () -> charges.getAdapter().getItemCount() == 1));
        row(charges, 0).performClick();
        click(billing.findViewById(R.id.btn_next));

        // Launching with the intent that billing started carries over the type and the amount that
        // the form shows and sends.
        InformationActivity activity = launch(InformationActivity.class, nextStarted(billing));
        EditText tel = activity.findViewById(R.id.et_tel);
        // the phone comes from user/info
        assertTrue(runUntil(5, () -> MOBILE.equals(tel.getText().toString())));
        assertEquals("100.0", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());

        TextView commit = activity.findViewById(R.id.tv_commit);
        ((EditText) activity.findViewById(R.id.et_header)).setText("重庆某某科技有限公司");
        ((EditText) activity.findViewById(R.id.et_recipient)).setText("张三");
        ((EditText) activity.findViewById(R.id.et_format)).setText("渝中区解放碑1号");
        // Header, recipient and address alone are not enough to enable submit.
        assertFalse(commit.isEnabled());
        click(activity.findViewById(R.id.ll_city));
        // Confirming the city dialog unchanged gives the area checked next, which is also the text
        // later sent as area.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button));
        assertEquals("北京市 东城区", ((TextView) activity.findViewById(R.id.tv_city)).getText().toString());
        // cash on delivery must be ticked
        assertFalse(commit.isEnabled());
        click(activity.findViewById(R.id.ll_cod));
        assertTrue(commit.isEnabled());

        // A seven-digit number fails the phone check on the client: there is a toast and no
        // billing request reaches the server.
        tel.setText("1390000");
        click(commit);
        assertEquals(activity.getString(R.string.please_enter_the_correct_contact_number), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requestCount("wallet/billing.yueyue"));

        tel.setText("13912345678");
        click(commit);
        // On success the form finishes, and the request then carries payType 1 and the area text
        // exactly as shown.
        assertTrue(runUntil(5, activity::isFinishing));
        assertEquals(activity.getString(R.string.submit_successfull), ShadowToast.getTextOfLatestToast());
        Map<String, String> sent = server.lastParams("wallet/billing.yueyue");
        assertEquals("1", sent.get("payType"));
        assertEquals("北京市 东城区", sent.get("area"));
        // The stored invoice keeps the full 100.0 and the corrected phone, not the rejected short
        // one.
        JSONObject invoice = server.records(MOBILE, "invoice").get(0);
        assertEquals(100.0, invoice.getDoubleValue("money"), 0.001);
        assertEquals("重庆某某科技有限公司", invoice.getString("header"));
        assertEquals("13912345678", invoice.getString("mobile"));
        // BillingEvent(1): the billing list reloads, the invoiced recharge is gone
        assertTrue(runUntil(5, () -> billing.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE));
        // it covers the old, ticked row: hidden, and a tap there does not reach it
        assertTrue(billing.findViewById(R.id.rl_empty).isOpaque());
        // Row 0's checkbox is still ticked from before the submit, so a tap reaching it would show
        // as a change.
        CheckBox old = charges.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_journey);
        int[] at = new int[2];
        old.getLocationInWindow(at);
        // A down and an up at a point just inside the checkbox, sent through the decor view so the
        // touch is routed through the whole window as a real one would be.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            billing.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 5, at[1] + 5, 0));
        }
        // A short run lets any click posted by the touch take effect before the check.
        run(0.1);
        assertTrue(old.isChecked());
    }
}
