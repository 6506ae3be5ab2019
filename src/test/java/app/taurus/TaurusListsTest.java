package app.taurus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.jt2.app.activities.DownLoadZoneActivity;
import com.jd.jt2.app.activities.LatestNewsActivity;
import com.jd.jt2.app.activities.TaurusGagsDetailActivity;
import com.jd.jt2.app.activities.TaurusListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.start.Host;
import app.taurus.gagsdetail.mvp.GagsDetailLayout;
import app.taurus.latestnews.mvp.LatestNewsLayout;
import app.taurus.prize.PrizeListView;
import app.taurus.prize.column.GagsColumnFragment;
import c.a.a.a.d.renvavia.RenvaViaCommentFragment;
import c.a.a.a.d.renvavia.RenvaViaAltFragment;
import c.a.a.a.d.renvavia.RenvaViaPlayerFragment;
import c.a.a.a.d.renvavia.RenvaViaPreviewFragment;
import c.a.a.a.h.taurusdownload.DownLoadZoneView;
import standin.StandIn;

/** The Taurus pages reached from its home: a gag's detail, the download zone and the latest news show the server's rows. */
@RunWith(RobolectricTestRunner.class)
public class TaurusListsTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Host.run(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        Host.run(Duration.ofMillis(50));
    }

    static boolean shows(RecyclerView list) {
        return list.isShown() && list.getHeight() > 0 && list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0;
    }

    @Test
    public void gagDetailShowsItsVideosAndPictures() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaurusGagsDetailActivity.class).putExtra("prizeId", "d1");
        TaurusGagsDetailActivity page = Robolectric.buildActivity(TaurusGagsDetailActivity.class, intent).setup().get();
        GagsDetailLayout detail = ((RenvaViaPreviewFragment) page.currentFragment).previewView;
        await(() -> shows(detail.videoRecycler) && shows(detail.imageRecycler));
        assertEquals(1, detail.videoAdapter.getItemCount());
        assertEquals(2, detail.imageAdapter.getItemCount());
        assertTrue(shows(detail.videoRecycler) && shows(detail.imageRecycler));
    }

    @Test
    public void downloadZoneAndLatestNewsShowTheirRows() throws Exception {
        DownLoadZoneActivity zone = Robolectric.buildActivity(DownLoadZoneActivity.class).setup().get();
        DownLoadZoneView files = ((RenvaViaPlayerFragment) zone.fragment).playerView;
        await(() -> shows(files.recyclerView));
        assertEquals(2, files.adapter.getItemCount());
        assertTrue(shows(files.recyclerView));

        LatestNewsActivity latest = Robolectric.buildActivity(LatestNewsActivity.class).setup().get();
        LatestNewsLayout news = ((RenvaViaAltFragment) latest.fragment).playerView;
        await(() -> shows(news.recyclerView));
        assertEquals(2, news.adapter.getItemCount());
        assertTrue(shows(news.recyclerView));
    }

    @Test
    public void prizeListShowsATabPerPrizeWithItsGags() throws Exception {
        TaurusListActivity page = Robolectric.buildActivity(TaurusListActivity.class).setup().get();
        PrizeListView prizes = ((RenvaViaCommentFragment) page.currentFragment).commentView;
        await(() -> prizes.tabLayout.getTabCount() == 2 && prizes.tabFragments.size() == 2
                && ((GagsColumnFragment) prizes.tabFragments.get(0)).recyclerView != null
                && shows(((GagsColumnFragment) prizes.tabFragments.get(0)).recyclerView));
        assertEquals(2, prizes.tabLayout.getTabCount());
        assertTrue(shows(((GagsColumnFragment) prizes.tabFragments.get(0)).recyclerView));
    }
}
