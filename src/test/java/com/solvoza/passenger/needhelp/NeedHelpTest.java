/*
 * Follows a complaint from an ended trip. The server walks an order through accept, start and end;
 * the order detail screen opens, and its need-help link starts NeedHelpActivity. The test picks
 * tags and checks that restarting the screen reloads them and clears the pick. It sends the
 * complaint, then reopens the screen to see the pending state and later the operator's answer. It
 * ends with the hotline dialog and the dial intent. The detail controller is kept in a field so
 * that closeDetail can tear it down after the test.
 */
package com.solvoza.passenger.needhelp;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.detail.OrderDetailTest;
import com.solvoza.passenger.module.detail.OrderDetailActivity;
import com.solvoza.passenger.module.needhelp.NeedHelpActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** "need help" on the order detail screen: complaint and hotline. */
@RunWith(RobolectricTestRunner.class)
public class NeedHelpTest extends AppTestSupport {

    private static final String MOBILE = "13912345678";

    /**
     * Held so that closeDetail can destroy the screen even when an assertion fails midway.
     */
    private ActivityController<OrderDetailActivity> detail;

    @After
    public void closeDetail() {
        if (detail != null) {
            // Walks the lifecycle down to destroy so the detail screen does not outlive the test.
            detail.pause().stop().destroy();
        }
    }

    @Test
    public void complaintIsSentAndFollowed() {
        loginAs(MOBILE);
        String order = server.placeOrder(MOBILE, "解放碑", 29.557, 106.577);
        server.driverAccept(order);
        server.startTrip(order);
        // Ending the trip with a 30.0 fare leaves the order on the paying view, where the
        // need-help link lives.
        server.endTrip(order, 30.0);
        detail = OrderDetailTest.open(order);
        assertTrue(runUntil(20, () -> detail.get().findViewById(R.id.rl_taxi_paying).getVisibility() == View.VISIBLE));
        detail.get().findViewById(R.id.tv_paying_need_help).performClick();
        Intent help = nextStarted(detail.get());
        assertEquals(NeedHelpActivity.class.getName(), help.getComponent().getClassName());

        ActivityController<NeedHelpActivity> screen = Robolectric.buildActivity(NeedHelpActivity.class, help).setup();
        NeedHelpActivity a = screen.get();
        RecyclerView tags = a.findViewById(R.id.recycler_view);
        // Six complaint tags are expected, and the isComplain.yueyue call must carry this order's
        // uuid.
        assertTrue(runUntil(20, () -> tags.getChildCount() == 6));
        assertEquals(order, server.lastParams("isComplain.yueyue").get("orderUuid"));
        View commit = a.findViewById(R.id.btn_commit);
        // Send stays disabled until a tag is picked.
        assertFalse(commit.isEnabled());
        tags.getChildAt(0).performClick();
        run(0.1);
        // back from the background the tags come anew, none picked, so nothing can be sent yet
        screen.pause().stop().restart().start().resume();
        // Two tag/complain.yueyue requests: the first load and the reload after restart.
        assertTrue(runUntil(20, () -> server.requestCount("tag/complain.yueyue") == 2));
        run(0.5);
        assertFalse(commit.isEnabled());
        tags.getChildAt(0).performClick();
        run(0.1);
        // Tags 0 and 2 together form the complaint text, which the assertion below shows joined
        // with a full-width comma.
        tags.getChildAt(2).performClick();
        assertTrue(commit.isEnabled());
        commit.performClick();
        assertTrue(runUntil(20, () -> "已收到您的投诉，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("司机绕路，服务态度差", server.lastParams("complaint/add.yueyue").get("complaintStr"));
        // The sent text also shows on the screen at once.
        assertEquals("司机绕路，服务态度差", text(a, R.id.tv_complaint));

        // opened again: the complaint is being handled, then the operator's answer shows
        NeedHelpActivity again = launch(NeedHelpActivity.class, help);
        // A second launch with the same intent finds the complaint pending and hides the send
        // button.
        assertTrue(runUntil(20, () -> "投诉已提交，正在处理中".equals(text(again, R.id.tv_processing))));
        assertEquals(View.GONE, again.findViewById(R.id.btn_commit).getVisibility());
        assertFalse(text(again, R.id.tv_company_title).isEmpty());
        server.resolveComplaint(order, "已核实，退还多收费用");
        NeedHelpActivity answered = launch(NeedHelpActivity.class, help);
        assertTrue(runUntil(20, () -> "已核实，退还多收费用".equals(text(answered, R.id.tv_company_result))));
        // Once the complaint is resolved, the original text is shown wrapped in double quotes
        // beside the answer.
        assertEquals("\"司机绕路，服务态度差\"", text(answered, R.id.tv_company_content));
        assertTrue(answered.findViewById(R.id.tv_company_content).isShown());

        // the hotline
        answered.findViewById(R.id.ll_contract).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The hotline number 95128 appears both in the dialog title and in the tel: URI of the
        // ACTION_DIAL intent.
        assertEquals("拨打客服热线 95128", ((TextView) d.findViewById(R.id.dialog_title)).getText().toString());
        d.findViewById(R.id.dialog_confirm_button).performClick();
        Intent call = nextStarted(answered);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:95128", call.getDataString());
    }
}
