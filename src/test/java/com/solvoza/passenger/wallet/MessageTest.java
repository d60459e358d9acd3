/*
 * Adds one message for the passenger and opens MessageActivity, which must list that message
 * first, followed by two messages for everyone. Tapping the second row must open H5Activity as an
 * activity-center page, with that message's link on the stub server's host and its title.
 */
package com.solvoza.passenger.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.config.H5Type;
import com.solvoza.passenger.module.message.MessageActivity;
import com.solvoza.passenger.module.web.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.solvoza.passenger.wallet.RouteTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The passenger's messages, newest first; a message opens its link. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends AppTestSupport {

    @Test
    public void listsMessagesAndOpensTheirLinks() {
        loginAs("13900000044");
        // A title and body that only this passenger gets; as the newest message it lands in row 0.
        server.addMessage("13900000044", "发票已寄出", "您的发票已由顺丰寄出");
        MessageActivity activity = launch(MessageActivity.class);
        RecyclerView list = list(activity.findViewById(R.id.x_recycler_view));
        // the passenger's own message, then the two for everyone
        assertTrue(runUntil(5, () -> list.getAdapter().getItemCount() == 3));
        assertEquals("发票已寄出", text(row(list, 0), R.id.tv_title));
        assertEquals("您的发票已由顺丰寄出", text(row(list, 0), R.id.tv_content));
        assertEquals("安全出行提示", text(row(list, 1), R.id.tv_title));

        row(list, 1).performClick();
        Intent link = nextStarted(activity);
        assertEquals(H5Activity.class.getName(), link.getComponent().getClassName());
        assertEquals(H5Type.ACTIVITY_CENTER, link.getSerializableExtra("H5_TYPE"));
        // The link is resolved against the stub server's host, so the expected URL follows
        // wherever the server listens.
        assertEquals(server.host() + "/h5/activity/m-02", link.getStringExtra("URL"));
        assertEquals("安全出行提示", link.getStringExtra("TITLE"));
    }
}
