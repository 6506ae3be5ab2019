/*
 * Opens MoreVideoActivity and waits for its RecyclerView to hold three cards from
 * /customer/app/videolist. It then lays the list out at a phone size to check the two-column
 * arrangement, and checks that tapping a card's image starts ShortVideoActivity.
 */
package com.jd.jt2.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.main.core.ui.page.video.MoreVideoFragment;
import cn.com.cs.app.R;
import standin.StandIn;

/** More videos (更多视频) lists VIDEO_LIST's videos, two to a row; a card opens its video. */
@RunWith(RobolectricTestRunner.class)
public class MoreVideoActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @Test
    public void listsTheVideos() throws Exception {
        MoreVideoActivity activity = Robolectric.buildActivity(MoreVideoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView list = ((MoreVideoFragment) activity.fragment).moreVideoView.recyclerView;
        // The reply arrives off the main thread, so this polls up to 200 rounds until three
        // children are bound.
        for (int i = 0; i < 200 && list.getChildCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(3, list.getChildCount());
        // The request body must carry infoType as the JSON string "2".
        assertTrue(StandIn.received("/customer/app/videolist").body.contains("\"infoType\":\"2\""));

        // On a phone's screen the cards sit two to a row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Measuring and laying out at 1080 by 1920 pixels gives the list definite bounds to place
        // the cards in.
        list.layout(0, 0, 1080, 1920);
        View second = list.getChildAt(1), third = list.getChildAt(2);
        // With two columns, the second card sits right of the first (left > 0), and the third
        // starts a new row (top > 0) that ends within the 1920-pixel height.
        assertTrue(second.getLeft() > 0 && third.getTop() > 0 && third.getBottom() < 1920);
        second.findViewById(R.id.ivImg).performClick();
        // getNextStartedActivity returns the oldest started intent not yet taken, so the card's
        // intent must be the first one this activity started.
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShortVideoActivity.class.getName(), video.getComponent().getClassName());
    }
}
