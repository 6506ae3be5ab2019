/*
 * Builds TopicListActivity and waits for its TopicListLayout's adapter to hold topics and for its
 * RecyclerView to attach rows. It then checks each row's size and text, and that tapping a cover
 * starts the next page with the topic's codes in its extras.
 */
package com.jd.jt2.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.topic.TopicListFragment;
import app.topiclist.TopicListLayout;
import app.ui.adapter.TopicListAdapter;
import standin.StandIn;

/** The topic list (专题) shows TOPIC_LIST's topics, several on one screen; a topic opens its page with its own and its parent's code. */
@RunWith(RobolectricTestRunner.class)
public class TopicListActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @Test
    public void showsTopicsAndOpensOne() throws Exception {
        TopicListActivity activity = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        TopicListLayout list = ((TopicListFragment) activity.currentFragment).topicListView;
        // Up to 200 rounds, each idling the looper 50 ms and sleeping 50 ms, so about 10 s of real
        // time before the size check fails.
        for (int i = 0; i < 200 && list.adapter.topics.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(2, list.adapter.topics.size());
        // The list gets the screen's room, so its rows are laid out as the screen shows them, one under the other.
        for (int i = 0; i < 200 && list.recyclerView.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        String[] titles = {"Topic one", "Topic two"};
        for (int i = 0; i < titles.length; i++) {
            TopicListAdapter.TopicViewHolder row = (TopicListAdapter.TopicViewHolder) list.recyclerView.findViewHolderForAdapterPosition(i);
            // A row counts as shown only if it has height, ends inside the list's height and its
            // title has height.
            assertTrue(row.itemView.getHeight() > 0 && row.itemView.getBottom() <= list.recyclerView.getHeight() && row.title.getHeight() > 0);
            assertEquals(titles[i], row.title.getText().toString());
        }
        TopicListAdapter.TopicViewHolder holder = (TopicListAdapter.TopicViewHolder) list.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("3篇", holder.topicNum.getText().toString());

        holder.cover.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The extras are compared in their string form, which is also the failure message, so any
        // extra carrying this query passes.
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("?funcCode=T1&parentFuncCode=T"));
    }
}
