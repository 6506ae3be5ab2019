/*
 * Robolectric test of the home tab's flash-news channel against the StandIn server. The test waits
 * for the home fragment to create at least two tab fragments, switches to the second and waits for
 * its flashBeans. It checks the first title and that the list request asked for infoType "7". It
 * then lays out the list by hand, checks the first row's size and taps it, expecting the web
 * container to load the detail url for infoId f1.
 */
package app.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.activities.NoActionBarWebContainer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.start.Activities;
import app.config.ApiUrls;
import app.home.HomeFragment;
import cn.com.cs.app.R;
import standin.StandIn;

/** The flash-news channel (快讯) of the home tab lists INFO_LIST_URL's flashes (infoType 7); a flash opens its page. */
@RunWith(RobolectricTestRunner.class)
public class TypeListFragmentTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void closeActivities() {
        Activities.closeAll();
    }

    @Test
    public void flashChannelShowsTheFlashes() throws Exception {
        MainActivity main = Activities.setup(MainActivity.class);
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        // The flash channel is index 1, so the test waits until at least two tab fragments exist.
        for (int i = 0; i < 200 && (home.tabFragments == null || home.tabFragments.size() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // false switches pages without animation, so no smooth scroll has to run.
        home.viewPager.setCurrentItem(1, false);
        TypeListFragment flash = (TypeListFragment) home.tabFragments.get(1);
        for (int i = 0; i < 200 && (flash.flashBeans == null || flash.flashBeans.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertFalse(flash.flashBeans.isEmpty());
        assertEquals("Flash one", flash.flashBeans.get(0).mainTitle);
        // The request body is JSON, so infoType is read as a string.
        JSONObject sent = JSON.parseObject(StandIn.received("/customer/app/infolist").body);
        assertEquals("7", sent.getString("infoType"));

        // Tapping a flash opens its page in the web container.
        flash.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Measuring and laying out at 1080×1920 by hand makes the RecyclerView bind its rows;
        // otherwise findViewHolderForAdapterPosition would find none.
        flash.recyclerView.layout(0, 0, 1080, 1920);
        // A flash is a row as high as its time, title and text, far less than the screen.
        View row = flash.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // A row must have a visible title and take less than a third of the 1920 px height.
        assertTrue(row.findViewById(R.id.tv_title).getHeight() > 0 && row.getHeight() < 1920 / 3);
        // The click goes to the layoutll child, which carries the row's click listener.
        row.findViewById(R.id.layoutll).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        NoActionBarWebContainer page = Robolectric.buildActivity(NoActionBarWebContainer.class, next).setup().get();
        // startsWith allows more query parameters after infoId=f1.
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().startsWith(ApiUrls.INFO_DETAIL_URL + "?infoId=f1"));
    }
}
