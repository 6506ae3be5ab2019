/*
 * Opens MainActivity and switches to the Taurus tab with tabDV6, taking fragment 2. The await
 * method then polls until the tab strip has tabs and both the live and news lists show laid-out
 * rows. After the counts and visibility are checked, it waits again for the first tab's
 * ColumnFragment to show its relation layout.
 */
package app.home.taurus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.jt2.app.activities.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.dalmevik.column.ColumnFragment;
import cn.com.cs.app.R;
import standin.StandIn;

/** The Taurus tab: with a prize from the server it shows the prize's tab and column, the lives and the latest news. */
@RunWith(RobolectricTestRunner.class)
public class DalmeVikFragmentTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms of Looper time plus 50 ms of real sleep, about ten seconds,
        // giving up quietly so that the assertions report the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // One more 50 ms step after the condition holds, so that work posted by the last step has
        // run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static boolean shows(RecyclerView list) {
        // A list counts as shown only when it has a child, that first child has a height, and the
        // list itself has a height, so rows that were bound but never laid out do not count.
        return list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0 && list.getHeight() > 0;
    }

    static ColumnFragment column(DalmeVikFragment taurus) {
        // The first tab's fragment; the prize gives one tab, as the count check shows.
        return (ColumnFragment) taurus.tabFragments.get(0);
    }

    @After
    public void closeActivities() {
        app.start.Activities.closeAll();
    }

    @Test
    public void prizeTabsLivesAndNewsShow() throws Exception {
        MainActivity main = app.start.Activities.setup(MainActivity.class);
        main.findViewById(R.id.tabDV6).performClick();
        DalmeVikFragment taurus = (DalmeVikFragment) main.fragments.get(2);
        await(() -> taurus.tabLayout != null && taurus.tabLayout.getTabCount() > 0
                && shows(taurus.liveRecycler) && shows(taurus.newsRecycler));

        assertEquals(1, taurus.tabLayout.getTabCount());
        assertEquals(View.VISIBLE, taurus.viewPager.getVisibility());
        // The server's list holds two lives, and the more link below it is visible.
        assertEquals(2, taurus.liveAdapter.getItemCount());
        assertTrue(shows(taurus.liveRecycler));
        assertEquals(View.VISIBLE, taurus.liveMoreLayout.getVisibility());
        assertTrue(shows(taurus.newsRecycler));

        // The prize's column page casts its sections to ConstraintLayout and shows the related gag.
        await(() -> column(taurus).relationInfoLayout != null && column(taurus).relationInfoLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, column(taurus).relationInfoLayout.getVisibility());
    }
}
