/*
 * Drives the video tab under Robolectric against responses served by StandIn. Before each test,
 * openVideoTab sets up MainActivity, taps the second bottom tab and polls until the
 * HomeVideoFragment holds four sub-tabs. The tests then pick fragments by index, wait for rows by
 * their text with Screens.shown, tap them, and turn each started intent into a live activity with
 * Screens.next. Paging is checked by reading pageNum from the request body the server recorded
 * (lastPage). After each test, closeActivities closes every activity registered with Activities,
 * so screens from one test do not carry into the next.
 */
package app.home.video;

import static app.home.video.Screens.next;
import static app.home.video.Screens.run;
import static app.home.video.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jd.jt2.app.activities.CollectionDetailActivity;
import com.jd.jt2.app.activities.CollectionListActivity;
import com.jd.jt2.app.activities.InstitutionalDetailActivity;
import com.jd.jt2.app.activities.LivePlayBackActivity;
import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.activities.OrgListActivity;
import com.jd.jt2.app.activities.OrgLiveListActivity;
import com.jd.jt2.app.activities.PagerSnapActivity;
import com.jd.jt2.app.activities.VideoInfoFunctionActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.nio.file.Files;

import app.start.Activities;
import app.home.institutional.InstitutionalFragment;
import app.home.video.recommend.VideoRecommendFragment;
import app.home.videocolumn.ColumnFragment;
import app.liveplayback.LivePlayBackView;
import app.org.livelist.LiveListLayout;
import app.ui.refresh.RefreshFragment;
import c.a.a.a.d.vu.VuAltPlayerFragment;
import cn.com.cs.app.R;
import standin.StandIn;

/** The video tab: its sub-tabs from the fun bars, and the lists each one shows and opens. */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {
    /**
     * Set in openVideoTab. The tests read its fragments list by index: 0 is the recommend page, 1
     * the institutions and 3 the column.
     */
    HomeVideoFragment video;

    /**
     * Runs once for the class, so the server is up before any activity sends its first request.
     */
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void closeActivities() {
        // Closes the activities registered through Activities.setup and Activities.keep, including
        // every one built by Screens.next.
        Activities.closeAll();
    }

    @Before
    public void openVideoTab() throws Exception {
        MainActivity main = Activities.setup(MainActivity.class);
        main.findViewById(R.id.tabDV2).performClick();
        // Index 1 of MainActivity's fragments is taken to be the video tab that tabDV2 just
        // selected; the cast fails if it is not.
        video = (HomeVideoFragment) main.fragments.get(1);
        // Polls for up to 200 steps of Screens.run(50), about ten seconds, because the tab layout
        // may be null or hold fewer tabs until queued work has run. On timeout the loop simply
        // ends, and the count assertion in the test fails instead.
        for (int i = 0; i < 200 && (video.tabLayout == null || video.tabLayout.getTabCount() < 4); i++) {
            run(50);
        }
    }

    String tabTitle(int i) {
        // Each tab carries a custom view and its title sits in that view's R.id.title TextView. A
        // tab without a custom view throws here.
        return ((TextView) video.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void subTabsComeFromTheFunBarsAndRecommendedShowsItsSections() throws Exception {
        assertEquals(4, video.tabLayout.getTabCount());
        assertEquals("推荐", tabTitle(0));
        assertEquals("机构", tabTitle(1));
        assertTrue(video.fragments.get(1) instanceof InstitutionalFragment);
        assertTrue(video.fragments.get(3) instanceof ColumnFragment);

        VideoRecommendFragment recommend = (VideoRecommendFragment) video.fragments.get(0);
        shown(recommend.getView(), "视频横幅");
        // The expected text starts with three ideographic spaces, which are part of the shown
        // title. The tap goes to the nearest ancestor with a click listener.
        shown(recommend.getView(), "　　　直播一").performClick();
        // getNextStartedActivity removes the intent from the queue, so the later Screens.next
        // calls only see activities started after this one.
        Intent live = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PagerSnapActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("l1", live.getStringExtra("infoId"));
        shown(recommend.getView(), "合集 — 合集一");
        shown(recommend.getView(), "财经早知道");
        // The waterfall section holds exactly two items.
        assertEquals(2, recommend.waterfallAdapter.getItemCount());

        shown(recommend.getView(), "功能一").performClick();
        // next builds the started activity, runs setup and gives it one second of main-looper time
        // to load.
        Activity functions = next();
        assertTrue(functions instanceof VideoInfoFunctionActivity);
        RecyclerView list = functions.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());

        shown(recommend.getView(), "更多").performClick();
        Activity collections = next();
        assertTrue(collections instanceof CollectionListActivity);
        shown(collections.getWindow().getDecorView(), "合集一").performClick();
        Activity detail = next();
        assertTrue(detail instanceof CollectionDetailActivity);
        shown(detail.getWindow().getDecorView(), "合集一的介绍");
        shown(detail.getWindow().getDecorView(), "　　　合集直播");
        // Its last row in view, the list asks for page 2, which is empty: the list ends with page 1's video.
        run(2000);
        // A pageNum of 2 shows the list went on past page 1 and requested the next page.
        assertEquals(2, lastPage("/customer/app/collectionvideo"));
        // Page 2 returned nothing, so only page 1's single video remains.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    static int lastPage(String path) {
        // Parses the recorded body with fastjson. getIntValue gives 0 when pageNum is absent, and
        // that fails the equality check against 2.
        return JSON.parseObject(StandIn.received(path).body).getIntValue("pageNum");
    }

    @Test
    public void institutionsOpenTheirListsDetailAndPlayback() throws Exception {
        // Selecting sub-tab 1 brings the institutions fragment into view.
        video.tabLayout.getTabAt(1).select();
        InstitutionalFragment institutions = (InstitutionalFragment) video.fragments.get(1);
        shown(institutions.getView(), "机构乙");
        shown(institutions.getView(), "　　　机构直播");
        // The live list and the video list both show this title and arrive in either order: wait for the videos too.
        for (int i = 0; i < 200 && institutions.videoAdapter.getItemCount() == 0; i++) {
            run(50);
        }
        // Exactly one video, so the list neither duplicates nor drops the item.
        assertEquals(1, institutions.videoAdapter.getItemCount());

        shown(institutions.getView(), "更多直播").performClick();
        Activity lives = next();
        assertTrue(lives instanceof OrgLiveListActivity);
        shown(lives.getWindow().getDecorView(), "　　　机构直播");

        // The institutions fragment's view is still attached under MainActivity, so it can be
        // tapped again after the live list has opened.
        shown(institutions.getView(), "全部机构").performClick();
        Activity orgs = next();
        assertTrue(orgs instanceof OrgListActivity);
        shown(orgs.getWindow().getDecorView(), "机构甲").performClick();
        Activity detail = next();
        assertTrue(detail instanceof InstitutionalDetailActivity);
        shown(detail.getWindow().getDecorView(), "机构甲的介绍");
        run(2000);
        // Same paging check as the collection detail: after two seconds the detail page has
        // requested page 2 of its videos, yet still shows one.
        assertEquals(2, lastPage("/customer/app/orgvideofind"));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        shown(detail.getWindow().getDecorView(), "直播回放").performClick();
        Activity playback = next();
        assertTrue(playback instanceof LivePlayBackActivity);
        shown(playback.getWindow().getDecorView(), "回放一");
    }

    @Test
    public void aRefreshThatFindsNothingEmptiesTheLiveAndPlaybackLists() throws Exception {
        // The two list screens are set up directly, not reached through the tabs. Their fragments
        // are cast to reach the list views.
        LiveListLayout lives = ((VuAltPlayerFragment) Activities.setup(OrgLiveListActivity.class).fragment).playerView;
        shown(lives, "　　　机构直播");
        LivePlayBackView playbacks = ((RefreshFragment) Activities.setup(LivePlayBackActivity.class).fragment).refreshView;
        shown(playbacks, "回放一");

        // Resolves the directory StandIn serves customer/app responses from. new File(URI) only
        // accepts file URIs, so the resources must lie on disk, not inside a jar.
        File dir = new File(StandIn.class.getResource("/standin-data/customer/app").toURI());
        File[] pages = {new File(dir, "orglivelist.json"), new File(dir, "liveplayback.json")};
        // The original bytes are kept so the finally block can restore both files even if the wait
        // throws, and later tests see the full lists again.
        byte[][] kept = {Files.readAllBytes(pages[0].toPath()), Files.readAllBytes(pages[1].toPath())};
        try {
            for (File page : pages) {
                // Both pages answer with code "0" and empty data and list arrays, so each refresh
                // finds nothing.
                Files.write(page.toPath(), "{\"code\":\"0\",\"msg\":\"\",\"data\":[],\"list\":[]}".getBytes());
            }
            // Refreshes both lists at once; the loop below waits for them together.
            lives.refreshLayout.autoRefresh();
            playbacks.refreshLayout.autoRefresh();
            // Waits up to about ten seconds until both empty views are visible. A timeout just
            // ends the loop, so the assertions after the finally block decide.
            for (int i = 0; i < 200 && (lives.emptyView.getVisibility() != View.VISIBLE
                    || playbacks.emptyView.getVisibility() != View.VISIBLE); i++) {
                run(50);
            }
        } finally {
            Files.write(pages[0].toPath(), kept[0]);
            Files.write(pages[1].toPath(), kept[1]);
        }
        // The files are restored before any assertion runs, so a failed check cannot leave the
        // data emptied.
        assertEquals(0, lives.adapter.getItemCount());
        assertEquals(View.VISIBLE, lives.emptyView.getVisibility());
        assertEquals(0, playbacks.adapter.getItemCount());
        assertEquals(View.VISIBLE, playbacks.emptyView.getVisibility());
    }

    @Test
    public void videoColumnShowsItsBannerAndVideos() throws Exception {
        // Sub-tab 3 is the video column.
        video.tabLayout.getTabAt(3).select();
        ColumnFragment column = (ColumnFragment) video.fragments.get(3);
        shown(column.getView(), "栏目横幅");
        shown(column.getView(), "栏目");
        // The banner, the column's header and its videos, all on one phone screen.
        assertEquals(3, column.adapter.getItemCount());
        RecyclerView list = column.recyclerView;
        // Measures the list at exactly 1080 by 1920 and lays it out at that size. The list then
        // creates views only for rows that fit, so three children mean all three rows fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getChildCount());
        // The third row's bottom must not pass 1920, the screen's bottom edge.
        assertTrue(list.getChildAt(2).getBottom() <= 1920);
    }
}
