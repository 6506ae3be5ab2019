package com.jd.jt2.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.main.core.ui.page.video.MoreVideoFragment;
import standin.StandIn;

/** More videos (更多视频) lists VIDEO_LIST's videos, two to a row. */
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
        for (int i = 0; i < 200 && list.getChildCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(3, list.getChildCount());
        assertTrue(StandIn.received("/customer/app/videolist").body.contains("\"infoType\":\"2\""));
    }
}
