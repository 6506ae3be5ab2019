/*
 * Opens the "分时" TradeDetailFragment for "SH-600000" (CN, GP, type 1) in a bare AppCompatActivity
 * and waits for its chart items. The first test checks the "/minute/query" request, that three
 * points loaded, the second point's change and changeRange, and which points are rising. The
 * second test turns on "isShowFive" and expects the detailPanel order book to have ten rows with
 * given prices.
 */
package market.detail.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/**
 * The intraday minute chart tab (分时) of the detail page: minute/query, then the points with change against the
 * previous close, and the order book that the same reply's quote fills under the chart.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeDetailFragmentTest {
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

    /**
     * showFive goes in as "isShowFive", the flag the order-book test turns on. The method returns
     * once chartAdapter.items is filled, or after 200 rounds of 50 ms.
     */
    private static TradeDetailFragment open(boolean showFive) throws Exception {
        Bundle args = new Bundle();
        args.putString("stockUnicode", "SH-600000");
        args.putInt("type", 1);
        args.putString("stockArea", "CN");
        args.putString("stockType", "GP");
        args.putBoolean("isShowFive", showFive);
        // newInstance takes the arguments and the tab title "分时".
        TradeDetailFragment fragment = TradeDetailFragment.newInstance(args, "分时");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        for (int i = 0; i < 200 && fragment.chartAdapter.items.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment;
    }

    @Test
    public void minuteChartLoadsThePointsAndTheirChange() throws Exception {
        TradeDetailFragment fragment = open(false);

        String query = StandIn.received("/minute/query").query;
        assertTrue(query, query.contains("uCode=SH-600000"));
        assertEquals(3, fragment.chartAdapter.items.size());
        assertEquals(0.3f, fragment.chartAdapter.items.get(1).change, 1e-4);
        // changeRange is ten times the change here, so it is compared with a looser 1e-3
        // tolerance.
        assertEquals(3f, fragment.chartAdapter.items.get(1).changeRange, 1e-3);
        assertTrue(fragment.chartAdapter.items.get(1).isRise);
        // The second point is expected to count as rising and the third not, so both branches of
        // isRise are covered.
        assertFalse(fragment.chartAdapter.items.get(2).isRise);
    }

    @Test
    public void orderBookUnderTheChartShowsFiveSellAndFiveBuyLevelsFromTheQuote() throws Exception {
        TradeDetailFragment fragment = open(true);
        FiveLevelFragment book = fragment.detailPanel;
        // One more idle runs any main-looper work still pending after polling stopped on the chart
        // items, so the book's rows are filled before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Ten rows are expected: five sell levels, then five buy levels.
        assertEquals(10, book.rows.size());
        assertEquals("10.35", book.rows.get(0).priceView.getText().toString());
        // Index 5 is the sixth row, the first one after the five sell levels.
        assertEquals("10.29", book.rows.get(5).priceView.getText().toString());
    }
}
