/*
 * Checks the My follows screen with a logged-in token in AppConfig.cache. MyFollowActivity's
 * VuDetailFragment holds a MyFollowView whose first fragment is a FollowColumnFragment. Each test
 * runs Host and sleeps until that column's RecyclerView has at least two rows. One test checks the
 * three tabs and the two titles, and that tapping the second row opens the web container with
 * infoId f2. Another repeats the load after the activity is recreated. The third pulls up twice
 * and checks that both pulls asked for page 2. logOut clears the login keys after each test.
 */
package app.myfollow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jd.jt2.app.activities.MyFollowActivity;
import com.jd.jt2.app.activities.NoActionBarWebContainer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import app.myfollow.column.FollowColumnFragment;
import app.start.Host;
import app.start.Touch;
import app.ui.vu.VuDetailFragment;
import app.util.AppConfig;
import cn.com.cs.app.R;
import standin.StandIn;

/** My follows: three tabs, the first showing the followed articles from the server, several on one screen; an article opens. */
@RunWith(RobolectricTestRunner.class)
public class MyFollowViewTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void logOut() {
        AppConfig.cache.remove("user_is_login");
        AppConfig.cache.remove("token");
    }

    @Test
    public void firstTabShowsTheFollowedArticles() throws Exception {
        AppConfig.cache.encode("user_is_login", true);
        AppConfig.cache.encode("token", "t1");
        MyFollowActivity page = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        MyFollowView follows = ((VuDetailFragment) page.fragment).vuDetailView;
        FollowColumnFragment first = (FollowColumnFragment) follows.fragments.get(0);
        // The list is created and filled asynchronously, so the loop waits for a view, a laid-out
        // height and two rows. It makes up to 200 passes of 50 ms Host time and a 50 ms sleep.
        for (int i = 0; i < 200 && (first.recyclerView == null || first.recyclerView.getHeight() == 0 || first.recyclerView.getChildCount() < 2); i++) {
            Host.run(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(3, follows.tabLayout.getTabCount());
        RecyclerView rows = first.recyclerView;
        String[] titles = {"Followed one", "Followed two"};
        for (int i = 0; i < titles.length; i++) {
            View row = rows.getChildAt(i);
            TextView title = row.findViewById(R.id.tvTitle);
            // Each row must have a height and end within the list, so both rows fit on one screen
            // together.
            assertTrue(row.getHeight() > 0 && row.getBottom() <= rows.getHeight() && title.getHeight() > 0);
            assertEquals(titles[i], title.getText().toString());
        }
        // Clicking the second row must open NoActionBarWebContainer with that article's id in its
        // extras.
        rows.getChildAt(1).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(NoActionBarWebContainer.class.getName(), next.getComponent().getClassName());
        // The extras are checked through their string form, which lists each key=value pair.
        assertTrue(String.valueOf(next.getExtras()).contains("infoId=f2"));
    }

    @Test
    public void theScreenComesBackWhenTheSystemRecreatesIt() throws Exception {
        AppConfig.cache.encode("user_is_login", true);
        AppConfig.cache.encode("token", "t1");
        // recreate() destroys and rebuilds the activity, so the column read below belongs to the
        // new instance.
        MyFollowActivity page = Robolectric.buildActivity(MyFollowActivity.class).setup().recreate().get();
        FollowColumnFragment first = (FollowColumnFragment) ((VuDetailFragment) page.fragment).vuDetailView.fragments.get(0);
        for (int i = 0; i < 200 && (first.recyclerView == null || first.recyclerView.getChildCount() < 2); i++) {
            Host.run(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // The rebuilt column must show the same two rows as a fresh start.
        assertEquals(2, first.recyclerView.getChildCount());
    }

    @Test
    public void aPageThatFailsIsAskedForAgainOnTheNextPullUp() throws Exception {
        AppConfig.cache.encode("user_is_login", true);
        AppConfig.cache.encode("token", "t1");
        MyFollowActivity page = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        FollowColumnFragment first = (FollowColumnFragment) ((VuDetailFragment) page.fragment).vuDetailView.fragments.get(0);
        for (int i = 0; i < 200 && (first.recyclerView == null || first.recyclerView.getChildCount() < 2); i++) {
            Host.run(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Counting the requests made so far lets the check below look only at those caused by the
        // pulls.
        int before = StandIn.server().received().size();
        // The stand-in's page 2 is an empty reply, which the app can't read; the spinner closes after five seconds.
        for (int pull = 0; pull < 2; pull++) {
            // Each drag starts at 90% of the refresh layout's height and moves up 300 pixels, the
            // pull-up gesture that asks for more.
            float y = first.refreshLayout.getHeight() * 0.9f;
            Touch.drag(first.refreshLayout, first.refreshLayout.getWidth() / 2f, y, y - 300);
            // Each pull is followed by 60 passes of 100 ms Host time, six seconds in all. That
            // outlasts the five seconds the spinner stays open, so the second pull is not lost to
            // a load still running.
            for (int i = 0; i < 60; i++) {
                Host.run(Duration.ofMillis(100));
                Thread.sleep(5);
            }
        }
        // Only myfollowlist requests with infoType 1, the first tab, are kept, and each is mapped
        // to the page number it asked for.
        List<String> pages = StandIn.server().received().subList(before, StandIn.server().received().size()).stream()
                .filter(r -> r.path.equals("/customer/app/myfollowlist") && "1".equals(JSON.parseObject(r.body).getString("infoType")))
                .map(r -> JSON.parseObject(r.body).getString("pageNum")).collect(Collectors.toList());
        // Both pulls asked for page 2, so the page that failed was not counted as loaded and was
        // requested again.
        assertEquals(List.of("2", "2"), pages);
    }
}
