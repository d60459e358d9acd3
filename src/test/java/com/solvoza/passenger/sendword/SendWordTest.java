package com.solvoza.passenger.sendword;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solvoza.passenger.AppTestSupport;
import com.solvoza.passenger.R;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.module.sendword.SendWordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 52: words to the driver: the tags of the car type, the 20-character budget, and the saved words on reopening. */
@RunWith(RobolectricTestRunner.class)
public class SendWordTest extends AppTestSupport {

    @Test
    public void picksTagsWithinTheBudgetAndKeepsThem() {
        // nothing in the app starts this screen; a caller's activity does as startIntent says
        Activity caller = Robolectric.buildActivity(Activity.class).create().get();
        SendWordActivity.startIntent(caller, CarType.TAXI);
        Intent intent = nextStarted(caller);
        SendWordActivity words = launch(SendWordActivity.class, intent);
        RecyclerView tags = words.findViewById(R.id.rv_money);
        assertTrue(runUntil(5, () -> tags.getAdapter().getItemCount() == 5));
        assertEquals("1", server.lastParams("tag/takemsg.yueyue").get("businessType"));
        assertEquals("+ 我在路边等您", text(row(tags, 0), R.id.tv_tag));
        assertEquals(words.getString(R.string.sendword_to_driver) + " 20", text(words, R.id.tv_content) + " " + text(words, R.id.tv_nums));

        tap(tags, 0);
        tap(tags, 1);
        tap(tags, 2);
        assertEquals("我在路边等您,我有大件行李,请尽快到达", text(words, R.id.tv_content));
        assertEquals("3", text(words, R.id.tv_nums));
        tap(tags, 3);
        assertEquals(words.getString(R.string.more_than_length), ShadowToast.getTextOfLatestToast());
        assertFalse(row(tags, 3).findViewById(R.id.tv_tag).isSelected());
        tap(tags, 2);
        assertEquals("我在路边等您,我有大件行李", text(words, R.id.tv_content));
        assertEquals("8", text(words, R.id.tv_nums));

        words.findViewById(R.id.tx_head_right).performClick();
        assertTrue(words.isFinishing());
        SendWordActivity again = launch(SendWordActivity.class, intent);
        RecyclerView kept = again.findViewById(R.id.rv_money);
        assertTrue(runUntil(5, () -> kept.getAdapter().getItemCount() == 5));
        run(0.3);
        assertEquals("我在路边等您,我有大件行李", text(again, R.id.tv_content));
        assertEquals("8", text(again, R.id.tv_nums));
        assertTrue(row(kept, 1).findViewById(R.id.tv_tag).isSelected());
        assertFalse(row(kept, 2).findViewById(R.id.tv_tag).isSelected());
    }

    private static void tap(RecyclerView tags, int position) {
        row(tags, position).performClick();
        run(0.2);
    }
}
