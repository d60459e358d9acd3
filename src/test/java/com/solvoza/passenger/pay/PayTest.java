package com.solvoza.passenger.pay;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.detail.OrderDetailTest;
import com.solvoza.passenger.event.PayEvent;
import com.solvoza.passenger.module.detail.OrderDetailActivity;
import com.solvoza.passenger.module.selectcoupon.SelectCouponActivity;
import com.solvoza.passenger.view.dialog.PayDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Paying a finished trip from the order detail screen. */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends AppTestSupport {

    private static final String MOBILE = "13912345678";

    /** A trip of the given fare that the driver has ended: the order waits for payment. */
    private String paying(double fare) {
        String order = server.placeOrder(MOBILE, "解放碑", 29.557, 106.577);
        server.driverAccept(order);
        server.startTrip(order);
        server.endTrip(order, fare);
        return order;
    }

    private ActivityController<OrderDetailActivity> detail;

    private ActivityController<OrderDetailActivity> open(String order) {
        return detail = OrderDetailTest.open(order);
    }

    /** The screen's presenter leaves the (process-wide) EventBus only when the screen is destroyed. */
    @After
    public void closeDetail() {
        if (detail != null) {
            detail.pause().stop().destroy();
        }
    }

    /** The pay dialog on screen, once the order has loaded. */
    private static PayDialog payDialog() {
        assertTrue(runUntil(20, () -> ShadowDialog.getLatestDialog() instanceof PayDialog && ShadowDialog.getLatestDialog().isShowing()));
        return (PayDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks a pay type in the dialog (0 wallet, 1 WeChat, 2 Alipay) and confirms. */
    private static void pay(PayDialog d, int type) {
        ((ViewGroup) d.findViewById(R.id.ll_pay_type_container)).getChildAt(type).performClick();
        d.findViewById(R.id.tv_confirm_pay).performClick();
    }

    /** The drawable a pay type's tick shows now. */
    private static int tick(PayDialog d, int type) {
        ImageView v = ((ViewGroup) d.findViewById(R.id.ll_pay_type_container)).getChildAt(type).findViewById(R.id.cb_pay_type_check);
        return Shadows.shadowOf(v.getDrawable().getCurrent()).getCreatedFromResId();
    }

    @Test
    public void walletPayPaysTheOrder() {
        loginAs(MOBILE);
        server.recharge(MOBILE, 50);
        String order = paying(30.0);
        OrderDetailActivity a = open(order).get();
        PayDialog d = payDialog();
        assertEquals("共 30.0 元", text(d, R.id.tv_paying_money));
        // the balance covers it: the wallet is the type ticked
        assertEquals(R.drawable.check, tick(d, 0));
        assertEquals(R.drawable.checkbox_round, tick(d, 1));
        assertEquals("支付订单", ((TextView) a.findViewById(R.id.tx_head_title)).getText().toString());

        pay(d, 0);
        assertTrue(runUntil(20, () -> "支付成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(order, server.lastParams("wallet/pay.yueyue").get("orderUuid"));
        assertEquals(600, server.order(order).getIntValue("subStatus"));
        assertEquals(20.0, server.walletBalance(MOBILE), 0.001);
        assertTrue(server.requestCount("order/removePayCache.yueyue") >= 1);
        // the screen reloads the order: it is now to be rated
        assertTrue(runUntil(20, () -> ((TextView) a.findViewById(R.id.tx_head_title)).getText().toString()
                .equals(a.getString(R.string.evaluating_title))));
    }

    @Test
    public void thirdPartyPaymentsEndUnpaid() {
        loginAs(MOBILE);
        String order = paying(30.0);
        OrderDetailActivity a = open(order).get();
        PayDialog d = payDialog();
        // the wallet holds less than is due: it stays unchosen
        ((ViewGroup) d.findViewById(R.id.ll_pay_type_container)).getChildAt(0).performClick();
        assertEquals("您的账户余额不足", ShadowToast.getTextOfLatestToast());

        int cleared = server.requestCount("order/removePayCache.yueyue");
        pay(d, 2);
        assertTrue(runUntil(20, () -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(order, server.lastParams("pay/alipay/tradeUrl").get("orderUuid"));
        // one before the trade, one after the failed payment (PayEvent 3)
        assertTrue(runUntil(20, () -> server.requestCount("order/removePayCache.yueyue") >= cleared + 2));

        a.findViewById(R.id.tv_pay).performClick();
        pay(payDialog(), 1);
        assertTrue(runUntil(20, () -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(order, server.lastParams("pay/wx/tradeUrl").get("orderUuid"));

        // a payment reported as done is checked with the server, which knows of none
        EventBus.getDefault().post(new PayEvent(PayEvent.PAY_SUCCESS));
        assertTrue(runUntil(20, () -> server.lastParams("pay/callback") != null));
        assertEquals(order, server.lastParams("pay/callback").get("orderUuid"));
        assertEquals(500, server.order(order).getIntValue("subStatus"));
        assertEquals(0.0, server.walletBalance(MOBILE), 0.001);
    }

    @Test
    public void chosenCouponLowersWhatIsDue() {
        String token = loginAs(MOBILE);
        server.recharge(MOBILE, 50);
        server.request(token, "/api/v1/passenger/token/drawCdkeyGift.yueyue", Collections.singletonMap("code", "WELCOME10"));
        server.request(token, "/api/v1/passenger/token/drawCdkeyGift.yueyue", Collections.singletonMap("code", "RIDE88"));
        String order = paying(30.0);
        ActivityController<OrderDetailActivity> c = open(order);
        // the bill carries the best coupon (10 off)
        assertEquals("共 20.0 元", text(payDialog(), R.id.tv_paying_money));
        c.get().findViewById(R.id.tv_paying_coupon).performClick();
        Intent pick = nextStarted(c.get());
        assertEquals(SelectCouponActivity.class.getName(), pick.getComponent().getClassName());
        c.pause();

        SelectCouponActivity s = launch(SelectCouponActivity.class, pick);
        RecyclerView list = s.findViewById(R.id.recycler_view);
        assertTrue(runUntil(20, () -> list.getChildCount() == 3));
        assertEquals("30.0", server.lastParams("coupon/listPay.yueyue").get("totalFare"));
        list.getChildAt(2).performClick();   // the 20 % coupon: 6 off
        s.finish();
        c.resume();

        assertTrue(runUntil(20, () -> "共 24.0 元".equals(text(payDialog(), R.id.tv_paying_money))));
        pay(payDialog(), 0);
        assertTrue(runUntil(20, () -> server.order(order).getIntValue("subStatus") == 600));
        assertEquals(26.0, server.walletBalance(MOBILE), 0.001);
    }
}
