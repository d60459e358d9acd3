/*
 * Robolectric tests for rating a finished trip on the order detail screen. paid() builds a trip
 * waiting for its rating entirely through the fake server, including the wallet payment, and
 * open() reuses OrderDetailTest's intent while keeping each controller so closeScreens can destroy
 * every screen after the test. shown() waits for a dialog of the wanted type and rate() fills and
 * submits the evaluating dialog. The tests check the request the app sends, the sub-status change
 * from 600 to 610, the read-only rating on a second opening, and that a sensitive word is refused
 * with the status left unchanged.
 */
package com.solvoza.passenger.evaluate;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.detail.OrderDetailTest;
import com.solvoza.passenger.module.detail.OrderDetailActivity;
import com.solvoza.passenger.view.dialog.EvaluatedDialog;
import com.solvoza.passenger.view.dialog.EvaluatingDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Rating a finished trip. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest extends AppTestSupport {

    private static final String MOBILE = "13912345678";

    /** A trip the passenger has paid from the wallet: it waits for a rating (600). */
    private String paid() {
        // The token loginAs returns is needed for the direct wallet-pay request below.
        String token = loginAs(MOBILE);
        // The top-up of 100 covers the 30.0 fare charged by endTrip.
        server.recharge(MOBILE, 100);
        String order = server.placeOrder(MOBILE, "解放碑", 29.557, 106.577);
        server.driverAccept(order);
        server.startTrip(order);
        server.endTrip(order, 30.0);
        server.request(token, "/api/v1/passenger/token/wallet/pay.yueyue", Collections.singletonMap("orderUuid", order));
        return order;
    }

    private final List<ActivityController<OrderDetailActivity>> screens = new ArrayList<>();

    private OrderDetailActivity open(String order) {
        // The controller is kept before its activity is returned, so closeScreens reaches every
        // screen opened, including a second one for the same order.
        screens.add(OrderDetailTest.open(order));
        return screens.get(screens.size() - 1).get();
    }

    /** The screen's presenter leaves the (process-wide) EventBus only when the screen is destroyed. */
    @After
    public void closeScreens() {
        for (ActivityController<OrderDetailActivity> c : screens) {
            c.pause().stop().destroy();
        }
    }

    private static Dialog shown(Class<?> type) {
        // Waits up to 20 for the newest dialog to be of the given type and still showing, then
        // returns that newest dialog.
        assertTrue(runUntil(20, () -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    /** Stars, the first tag and words in the evaluating dialog, then submit. */
    private static void rate(Dialog d, int stars, String words) {
        ((RatingBar) d.findViewById(R.id.rb_evaluating_pre_stars)).setRating(stars);
        // The first tag under whatever stars were just set is picked.
        d.findViewById(R.id.tv_evaluating_item1).performClick();
        ((EditText) d.findViewById(R.id.et_evaluating)).setText(words);
        run(0.1);   // ButterKnife takes one click per main-looper turn
        // Submits after the pause, so the confirm click is not dropped.
        d.findViewById(R.id.tv_evaluating_confirm).performClick();
    }

    @Test
    public void ratedTripIsSentAndShownReadOnly() {
        String order = paid();
        OrderDetailActivity a = open(order);
        Dialog d = shown(EvaluatingDialog.class);
        // the evaluation ad and the tags of the chosen stars
        assertEquals("4", server.lastParams("marketing/activity/list.yueyue").get("showType"));
        assertTrue(runUntil(20, () -> d.findViewById(R.id.bv_banner).getVisibility() == View.VISIBLE));
        // a tag picked under other stars is dropped when the stars change
        ((RatingBar) d.findViewById(R.id.rb_evaluating_pre_stars)).setRating(5);
        d.findViewById(R.id.tv_evaluating_item1).performClick();
        run(0.1);
        rate(d, 2, "开得有点快");
        // the chosen tag stands out from the others
        assertNotEquals(((TextView) d.findViewById(R.id.tv_evaluating_item1)).getCurrentTextColor(),
                ((TextView) d.findViewById(R.id.tv_evaluating_item2)).getCurrentTextColor());
        // After the change to 2 stars, the first tag holds a 2-star tag, and that text is what
        // gets sent.
        assertEquals("车内有异味", text(d, R.id.tv_evaluating_item1));

        assertTrue(runUntil(20, () -> "评价成功".equals(ShadowToast.getTextOfLatestToast())));
        Map<String, String> sent = server.lastParams("comment/add.yueyue");
        // The rating is sent as a decimal string, so 2 stars arrive as "2.0"; the tag text goes as
        // comment and the typed words as commentStr.
        assertEquals("2.0", sent.get("score"));
        assertEquals("车内有异味", sent.get("comment"));
        assertEquals("开得有点快", sent.get("commentStr"));
        // A successful rating moves the order on the server from sub-status 600 to 610 and the
        // screen to its completed title.
        assertEquals(610, server.order(order).getIntValue("subStatus"));
        assertEquals(a.getString(R.string.completed_title), ((TextView) a.findViewById(R.id.tx_head_title)).getText().toString());

        // a rated trip opened again shows the stored rating read-only
        OrderDetailActivity again = open(order);
        // On reopening, the stars become an indicator, which shows the stored rating has been
        // loaded.
        assertTrue(runUntil(20, () -> ((RatingBar) again.findViewById(R.id.rb_completed_stars)).isIndicator()));
        // Tapping the stars opens the read-only dialog with the stored score, tag and words.
        again.findViewById(R.id.ll_completed_stars).performClick();
        Dialog done = shown(EvaluatedDialog.class);
        assertEquals(2f, ((RatingBar) done.findViewById(R.id.rb_evaluated_stars)).getRating(), 0.01);
        assertEquals("车内有异味", text(done, R.id.tv_evaluated_item1));
        assertEquals("开得有点快", text(done, R.id.tv_evaluated_content));
    }

    @Test
    public void sensitiveWordsAreRefused() {
        String order = paid();
        open(order);
        rate(shown(EvaluatingDialog.class), 1, "垃圾司机");
        // The server's refusal reaches the user as a toast naming the offending word.
        assertTrue(runUntil(20, () -> "评价内容包含敏感词,敏感词：垃圾司机".equals(ShadowToast.getTextOfLatestToast())));
        // A refused rating leaves the order waiting at 600.
        assertEquals(600, server.order(order).getIntValue("subStatus"));
    }
}
