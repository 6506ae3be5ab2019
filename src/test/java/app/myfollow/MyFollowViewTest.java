package app.myfollow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.jt2.app.activities.MyFollowActivity;
import com.jd.jt2.app.activities.NoActionBarWebContainer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.myfollow.column.FollowColumnFragment;
import app.start.Host;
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
            assertTrue(row.getHeight() > 0 && row.getBottom() <= rows.getHeight() && title.getHeight() > 0);
            assertEquals(titles[i], title.getText().toString());
        }
        rows.getChildAt(1).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(NoActionBarWebContainer.class.getName(), next.getComponent().getClassName());
        assertTrue(String.valueOf(next.getExtras()).contains("infoId=f2"));
    }
}
