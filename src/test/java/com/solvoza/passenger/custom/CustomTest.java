/*
 * Covers the common-questions list, then the feedback screen reached from it (a second
 * CustomActivity launched from the Intent the first one started). The test checks the input rules
 * before anything is sent, the request and list after sending, and the operator's reply seen on a
 * fresh launch.
 */
package com.solvoza.passenger.custom;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.custom.CustomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The common questions, then feedback: the list, the length rule, sending and the operator's reply. */
@RunWith(RobolectricTestRunner.class)
public class CustomTest extends AppTestSupport {

    @Test
    public void listsQuestionsAndSendsFeedback() {
        loginAs("13900000045");
        CustomActivity custom = launch(CustomActivity.class);
        RecyclerView questions = custom.findViewById(R.id.rv_custom_problem);
        // The server returns six questions; the wait covers the list's background fetch.
        assertTrue(runUntil(5, () -> questions.getAdapter().getItemCount() == 6));
        assertEquals("如何叫车？", text(row(questions, 0), R.id.tv_problem));

        custom.findViewById(R.id.tv_custom_feedback).performClick();
        Intent next = nextStarted(custom);
        assertEquals(CustomActivity.class.getName(), next.getComponent().getClassName());
        CustomActivity feedback = launch(CustomActivity.class, next);
        RecyclerView list = feedback.findViewById(R.id.recyclerView);
        EditText advice = feedback.findViewById(R.id.et_advice);
        advice.setText("   ");
        // Text of spaces only keeps the send button disabled.
        assertFalse(feedback.findViewById(R.id.btn_advice).isEnabled());
        advice.setText("太慢了");
        feedback.findViewById(R.id.btn_advice).performClick();
        assertEquals("反馈内容不少于5个字!", ShadowToast.getTextOfLatestToast());
        // Three characters enable the button, but the length check rejects the text with a toast
        // before any request goes out.
        assertEquals(0, server.requestCount("feedback/add.yueyue"));

        advice.setText("  司机绕路了，请核实  ");
        // Lets the text change reach the button before the click.
        run(0.5);
        feedback.findViewById(R.id.btn_advice).performClick();
        assertTrue(runUntil(5, () -> list.getAdapter().getItemCount() == 1));
        assertEquals(feedback.getString(R.string.feedback_submitted), ShadowToast.getTextOfLatestToast());
        assertEquals("司机绕路了，请核实", server.lastParams("feedback/add.yueyue").get("title"));
        // The surrounding spaces are trimmed, and the same text is sent as both title and content.
        assertEquals("司机绕路了，请核实", server.lastParams("feedback/add.yueyue").get("content"));
        // After sending, the field is cleared and the new entry is the list's only row.
        assertEquals("", advice.getText().toString());
        assertEquals("司机绕路了，请核实", text(row(list, 0), R.id.tv_allcontent));

        server.replyFeedback("13900000045", "已核实，退还差价");
        // Relaunching the same Intent fetches the list again, now with the reply and the replied
        // state.
        CustomActivity again = launch(CustomActivity.class, next);
        RecyclerView replied = again.findViewById(R.id.recyclerView);
        assertTrue(runUntil(5, () -> replied.getAdapter().getItemCount() == 1));
        assertEquals(again.getString(R.string.replied), text(row(replied, 0), R.id.tv_state));
        assertEquals("已核实，退还差价", text(row(replied, 0), R.id.tv_reply));
    }
}
