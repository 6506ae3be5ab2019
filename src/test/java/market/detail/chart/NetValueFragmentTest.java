/*
 * Adds a NetValueFragment for fund "SZ-160001", type "JJ", to a bare AppCompatActivity and polls
 * until trendLines has entries. It then checks that the "/fundjk/jjjz/query" request carried uCode
 * and end, and that three entries came back. The second entry must have a change of 0.1, the third
 * a changeRange of -0.1, and tradeDate must hold the expected epoch milliseconds.
 */
package market.detail.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** A CN fund's net-value tab (净值): fundjk/jjjz/query when first shown, then each day's change against the day before. */
@RunWith(RobolectricTestRunner.class)
public class NetValueFragmentTest {
    /** The bare host activity is never destroyed: its loading dialog, kept by screen name, goes with the test. */
    @After
    public void forgetHostDialog() {
        // Clears the shared listener list after each test so the next test does not start with
        // this one's entries.
        app.util2.MessageHelper.dismissListeners.clear();
    }

    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void firstShowingLoadsTheNetValuesWithTheirDailyChange() throws Exception {
        Bundle args = new Bundle();
        args.putString("stockCode", "SZ-160001");
        args.putString("stockType", "JJ");
        NetValueFragment fragment = new NetValueFragment();
        fragment.setArguments(args);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment before returning, so its first showing, and the request
        // that starts, happen before the polling loop begins.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Up to 200 rounds of a 50 ms sleep followed by running the main looper's pending tasks;
        // the loop stops as soon as trendLines is filled.
        for (int i = 0; i < 200 && fragment.trendLines.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        String query = StandIn.received("/fundjk/jjjz/query").query;
        assertTrue(query, query.contains("uCode=SZ-160001") && query.contains("end="));
        assertEquals(3, fragment.trendLines.size());
        // Float results are compared within 1e-4 so rounding in the computed change does not fail
        // the check.
        assertEquals(0.1f, fragment.trendLines.get(1).getChange(), 1e-4);
        assertEquals(-0.1f, fragment.trendLines.get(2).getChangeRange(), 1e-4);
        assertEquals(1765324800000L, fragment.tradeDate);
    }
}
