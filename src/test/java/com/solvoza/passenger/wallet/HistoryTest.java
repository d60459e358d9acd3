/*
 * Sets up two recharges, invoices the first wallet record through the billing API and marks it
 * shipped. It then checks the invoice page (WalletActivity page 4) and the history list. The
 * invoice page must show only the 50.00 not yet invoiced and must route its three rows to
 * BillingActivity type 1, type 2 and HistoryActivity. The history must show the one invoice with
 * its amount, header, sent state and shipping line.
 */
package com.solvoza.passenger.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.invoice.billing.BillingActivity;
import com.solvoza.passenger.module.invoice.history.HistoryActivity;
import com.solvoza.passenger.module.wallet.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static com.solvoza.passenger.wallet.RouteTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The invoice page shows what can still be invoiced; the history lists the invoices and their state. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends AppTestSupport {

    private static final String MOBILE = "13900000043";

    @Test
    public void invoicePageAndHistory() {
        String token = loginAs(MOBILE);
        server.recharge(MOBILE, 100);
        server.recharge(MOBILE, 50);
        Map<String, String> p = new HashMap<>();
        p.put("type", "2");
        // Record 0 is the 100 recharge, as the 100.0 invoice in the history shows, and type 2
        // marks it as a recharge invoice.
        p.put("orderIds", server.records(MOBILE, "wallet").get(0).getString("uuid"));
        p.put("header", "重庆某某科技有限公司");
        p.put("recipient", "张三");
        p.put("mobile", "13912345678");
        p.put("detailAddress", "渝中区解放碑1号");
        server.request(token, "/api/v1/passenger/token/wallet/billing.yueyue", p);
        // Marking the invoice shipped gives it the sent state and the shipping line that the
        // history checks.
        server.shipInvoice(MOBILE, "顺丰速运", "SF1001");

        WalletActivity invoice = launch(WalletActivity.class, WalletTest.page(4));
        TextView canBill = invoice.findViewById(R.id.tv_invoice_can_bill_fare);
        // 150 recharged minus 100 invoiced leaves 50.00 to invoice.
        assertTrue(runUntil(5, () -> "50.00".equals(canBill.getText().toString())));
        invoice.findViewById(R.id.ll_invoice_route).performClick();
        Intent route = nextStarted(invoice);
        assertEquals(BillingActivity.class.getName(), route.getComponent().getClassName());
        assertEquals(1, route.getIntExtra("BILLING_TYPE", 0));
        invoice.findViewById(R.id.ll_invoice_charge).performClick();
        // The recharge row opens the same BillingActivity with type 2.
        assertEquals(2, nextStarted(invoice).getIntExtra("BILLING_TYPE", 0));
        invoice.findViewById(R.id.ll_invoice_history).performClick();
        assertEquals(HistoryActivity.class.getName(), nextStarted(invoice).getComponent().getClassName());

        HistoryActivity history = launch(HistoryActivity.class);
        RecyclerView list = list(history.findViewById(R.id.x_recycler_view));
        assertTrue(runUntil(5, () -> list.getAdapter().getItemCount() == 1));
        View item = row(list, 0);
        assertEquals("100.0元", text(item, R.id.tv_money));
        assertEquals("发票抬头：重庆某某科技有限公司", text(item, R.id.tv_title));
        assertEquals(history.getString(R.string.it_has_been_sent), text(item, R.id.tv_state));
        // The shipping line joins the carrier and the tracking number with a colon and a space.
        assertEquals("顺丰速运: SF1001", text(item, R.id.tv_express));
    }
}
