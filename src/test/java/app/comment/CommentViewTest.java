package app.comment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.jd.jt2.app.activities.CommentActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import app.start.Activities;
import app.start.Touch;
import client.android.core.app.fragment.comment.CommentFragment;
import standin.StandIn;

/** All comments of an item: a page that fails is asked for again on the next pull-up. */
@RunWith(RobolectricTestRunner.class)
public class CommentViewTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void closeActivities() {
        Activities.closeAll();
    }

    /** Runs six seconds of the screen's time, past the five after which a spinner closes on its own. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 120; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    @Test
    public void aPageThatFailsIsAskedForAgainOnTheNextPullUp() throws Exception {
        // The stand-in answers this item's comments with an empty reply, which the app can't read.
        Intent intent = new Intent().putExtra("infoId", "failing");
        CommentActivity page = Activities.keep(Robolectric.buildActivity(CommentActivity.class, intent).setup()).get();
        CommentView view = ((CommentFragment) page.fragment).commentView;
        settle();
        for (int pull = 0; pull < 2; pull++) {
            float y = view.refreshLayout.getHeight() * 0.9f;
            Touch.drag(view.refreshLayout, view.refreshLayout.getWidth() / 2f, y, y - 300);
            settle();
        }
        assertEquals(List.of("1", "2", "2"), StandIn.server().received().stream()
                .filter(r -> r.path.equals("/customer/app/commentlist"))
                .map(r -> JSON.parseObject(r.body).getString("pageNum")).collect(Collectors.toList()));
    }
}
