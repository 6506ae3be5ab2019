/*
 * Drives each Taurus list page through Robolectric against the StandIn server, which is started
 * once for the class. Each test builds an activity, takes its layout from the current fragment,
 * and waits with await until the list has laid out a visible row. It then checks item counts, row
 * titles and the activity that a click starts. The two paging tests look only at the requests the
 * server received after the first page, reading each one's pageNum from its JSON body. A failed
 * page 2 must therefore be asked for again on the next gesture.
 */
package app.taurus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.jd.jt2.app.activities.DownLoadZoneActivity;
import com.jd.jt2.app.activities.LatestNewsActivity;
import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.activities.TaurusGagsDetailActivity;
import com.jd.jt2.app.activities.TaurusListActivity;
import com.jd.jt2.app.activities.VoteSquareActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.start.Host;
import app.start.Touch;
import app.taurus.gagsdetail.mvp.GagsDetailLayout;
import app.taurus.latestnews.mvp.LatestNewsLayout;
import app.taurus.prize.PrizeListView;
import app.taurus.prize.column.GagsColumnFragment;
import app.votesquare.VoteSquareLayout;
import c.a.a.a.d.renvavia.RenvaViaCommentFragment;
import c.a.a.a.d.renvavia.RenvaViaLiveFragment;
import c.a.a.a.d.renvavia.RenvaViaAltFragment;
import c.a.a.a.d.renvavia.RenvaViaPlayerFragment;
import c.a.a.a.d.renvavia.RenvaViaPreviewFragment;
import c.a.a.a.h.taurusdownload.DownLoadZoneView;
import cn.com.cs.app.R;
import standin.StandIn;

/** The Taurus pages reached from its home: a gag's detail, the download zone, the latest news and the vote square show the server's rows, several on one screen, and a row opens its article. */
@RunWith(RobolectricTestRunner.class)
public class TaurusListsTest {
    /**
     * Runs once before any test, so the server the pages call is up when the first activity is
     * built.
     */
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    /**
     * Host.await returns once done holds; the extra 50 ms of Host.run lets work queued by that
     * same change run before the asserts read the views.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        Host.await(done);
        Host.run(Duration.ofMillis(50));
    }

    /**
     * True only when the list is on screen, has a height, and its first child row has been
     * measured to a non-zero height. A list whose adapter has items but whose rows are not laid
     * out yet gives false.
     */
    static boolean shows(RecyclerView list) {
        return list.isShown() && list.getHeight() > 0 && list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0;
    }

    @Test
    public void gagDetailShowsItsVideosAndPictures() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaurusGagsDetailActivity.class).putExtra("prizeId", "d1");
        TaurusGagsDetailActivity page = Robolectric.buildActivity(TaurusGagsDetailActivity.class, intent).setup().get();
        // The layout is reached through the page's current fragment cast to
        // RenvaViaPreviewFragment; if the page opens with another fragment, the cast throws
        // ClassCastException.
        GagsDetailLayout detail = ((RenvaViaPreviewFragment) page.currentFragment).previewView;
        // Both recyclers are filled asynchronously, so the counts below are read only after both
        // show a measured row.
        await(() -> shows(detail.videoRecycler) && shows(detail.imageRecycler));
        assertEquals(1, detail.videoAdapter.getItemCount());
        assertEquals(2, detail.imageAdapter.getItemCount());
        // Checked again after await's extra run, so the rows are still laid out and were not
        // cleared by a later pass.
        assertTrue(shows(detail.videoRecycler) && shows(detail.imageRecycler));
    }

    /** The first rows lie within the list's height, one under the other, each showing its title. */
    static void rowsShow(RecyclerView list, String... titles) {
        for (int i = 0; i < titles.length; i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.tvTitle);
            // A row needs a height, must end inside the list (bottom <= list height), and its
            // title must be measured. With two titles, rows 0 and 1 must both fit on one screen.
            assertTrue(row.getHeight() > 0 && row.getBottom() <= list.getHeight() && title.getHeight() > 0);
            assertEquals(titles[i], title.getText().toString());
        }
    }

    /**
     * Robolectric returns and removes the next intent the page started. If the page started none,
     * the result is null and getComponent throws.
     */
    static String next(Activity page) {
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void downloadZoneAndLatestNewsShowTheirRows() throws Exception {
        DownLoadZoneActivity zone = Robolectric.buildActivity(DownLoadZoneActivity.class).setup().get();
        // The download zone's list is the playerView of a RenvaViaPlayerFragment.
        DownLoadZoneView files = ((RenvaViaPlayerFragment) zone.fragment).playerView;
        await(() -> shows(files.recyclerView));
        assertEquals(2, files.adapter.getItemCount());
        // Titles are matched by position, so the rows must come in the order the server's data
        // lists them.
        rowsShow(files.recyclerView, "Gag one", "File two");
        // The download area of a news row opens the article.
        files.recyclerView.getChildAt(0).findViewById(R.id.layoutDown).performClick();
        assertEquals(NoActionBarWebContainer.class.getName(), next(zone));

        LatestNewsActivity latest = Robolectric.buildActivity(LatestNewsActivity.class).setup().get();
        LatestNewsLayout news = ((RenvaViaAltFragment) latest.fragment).playerView;
        await(() -> shows(news.recyclerView));
        assertEquals(2, news.adapter.getItemCount());
        rowsShow(news.recyclerView, "Gag one", "File two");
        // Here the whole row takes the click, whereas in the download zone only layoutDown does.
        news.recyclerView.getChildAt(0).performClick();
        assertEquals(NoActionBarWebContainer.class.getName(), next(latest));
    }

    @Test
    public void aLatestNewsPageThatFailsIsAskedForAgainOnTheNextPullUp() throws Exception {
        LatestNewsActivity latest = Robolectric.buildActivity(LatestNewsActivity.class).setup().get();
        LatestNewsLayout news = ((RenvaViaAltFragment) latest.fragment).playerView;
        await(() -> shows(news.recyclerView));
        // Records how many requests the server had already received, so only those caused by the
        // pulls below are compared.
        int before = StandIn.server().received().size();
        // The stand-in's page 2 is an empty reply, which the app can't read; the spinner closes after five seconds.
        for (int pull = 0; pull < 2; pull++) {
            // Starting at 90% of the refresh layout's height and dragging 300 px up is a pull-up
            // at the list's end; Touch.drag sends 300 / 20 = 15 move frames.
            float y = news.refreshLayout.getHeight() * 0.9f;
            Touch.drag(news.refreshLayout, news.refreshLayout.getWidth() / 2f, y, y - 300);
            // Sixty rounds of 100 ms run the host for six seconds, past the five seconds the
            // spinner stays open, so the second pull is not absorbed by a load still running. The
            // 5 ms sleeps give time to work done off the main thread.
            for (int i = 0; i < 60; i++) {
                Host.run(Duration.ofMillis(100));
                Thread.sleep(5);
            }
        }
        // Each pull must have sent exactly one list request, and both must ask for page 2, because
        // a failed page does not advance pageNum. A third request, or a "3", breaks the equality.
        assertEquals(List.of("2", "2"), StandIn.server().received().subList(before, StandIn.server().received().size()).stream()
                .filter(r -> r.path.equals("/customer/app/taurusgagslist"))
                .map(r -> JSON.parseObject(r.body).getString("pageNum")).collect(Collectors.toList()));
    }

    @Test
    public void voteSquareShowsItsGagsAndOpensOne() throws Exception {
        VoteSquareActivity page = Robolectric.buildActivity(VoteSquareActivity.class).setup().get();
        RecyclerView gags = ((RenvaViaLiveFragment) page.currentFragment).liveView.recyclerView;
        // Waits for more than one child, since rowsShow then checks two rows.
        await(() -> gags.getHeight() > 0 && gags.getChildCount() > 1);
        rowsShow(gags, "News one", "News two");
        // tvGo, a view inside the row, is the part that opens the article.
        gags.getChildAt(0).findViewById(R.id.tvGo).performClick();
        assertEquals(NoActionBarWebContainer.class.getName(), next(page));
    }

    @Test
    public void aVoteSquarePageThatFailsIsAskedForAgainOnTheNextScrollToTheEnd() throws Exception {
        VoteSquareActivity page = Robolectric.buildActivity(VoteSquareActivity.class).setup().get();
        VoteSquareLayout square = ((RenvaViaLiveFragment) page.currentFragment).liveView;
        RecyclerView gags = square.recyclerView;
        // Waits until the first page filled PAGE_SIZE items, since the comment below relies on
        // that page being full before page 2 is asked for.
        await(() -> square.adapter.getItemCount() == VoteSquareLayout.PAGE_SIZE && shows(gags));
        int before = StandIn.server().received().size();
        // The first page is full; the stand-in's page 2 is an empty reply, which the app can't read.
        for (int attempt = 1; attempt <= 2; attempt++) {
            // x and h are read again on each attempt from the list as currently laid out.
            float x = gags.getWidth() / 2f, h = gags.getHeight();
            // A short downward drag from 30% to 60% of the height first moves the list back from
            // its end, so the following drags reach the end again.
            Touch.drag(gags, x, h * 0.3f, h * 0.6f);
            // Up to ten upward drags from 90% to 10% scroll until canScrollVertically(1) reports
            // the end; the cap ends the loop if the end is never reported.
            for (int i = 0; i < 10 && gags.canScrollVertically(1); i++) {
                Touch.drag(gags, x, h * 0.9f, h * 0.1f);
            }
            // The next attempt starts only once the square's loading flag is false, so a load
            // still running cannot swallow it.
            await(() -> !square.loading);
        }
        // Same check as the pull-up test, but on the taurusgags path: two attempts must give two
        // requests, both for page 2.
        assertEquals(List.of("2", "2"), StandIn.server().received().subList(before, StandIn.server().received().size()).stream()
                .filter(r -> r.path.equals("/customer/app/taurusgags"))
                .map(r -> JSON.parseObject(r.body).getString("pageNum")).collect(Collectors.toList()));
    }

    @Test
    public void prizeListShowsATabPerPrizeWithItsGags() throws Exception {
        TaurusListActivity page = Robolectric.buildActivity(TaurusListActivity.class).setup().get();
        PrizeListView prizes = ((RenvaViaCommentFragment) page.currentFragment).commentView;
        // Tabs and tab fragments are filled from the prize reply. The first tab's recyclerView
        // stays null until that fragment has built its view, so it is tested for null before shows
        // reads it.
        await(() -> prizes.tabLayout.getTabCount() == 2 && prizes.tabFragments.size() == 2
                && ((GagsColumnFragment) prizes.tabFragments.get(0)).recyclerView != null
                && shows(((GagsColumnFragment) prizes.tabFragments.get(0)).recyclerView));
        // Two tabs, one for each prize the server lists.
        assertEquals(2, prizes.tabLayout.getTabCount());
        assertTrue(shows(((GagsColumnFragment) prizes.tabFragments.get(0)).recyclerView));
    }
}
