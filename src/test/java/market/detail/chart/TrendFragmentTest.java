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

import com.jd.jr.stock.market.detail.bean.KLineBean;

import standin.StandIn;

/** The day K-line tab of a CN stock: kline/query with forward restore and 200 bars back, then the bars oldest first. */
@RunWith(RobolectricTestRunner.class)
public class TrendFragmentTest {
    /** The bare host activity is never destroyed: its loading dialog, kept by screen name, goes with the test. */
    @After
    public void forgetHostDialog() {
        app.util2.MessageHelper.dismissListeners.clear();
    }

    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void dayKLineLoadsTheBarsAndAnchorsOnTheOldest() throws Exception {
        TrendFragment fragment = dayKLine("SH-600000");

        String query = StandIn.received("/kline/query").query;
        assertTrue(query, query.contains("uCode=SH-600000") && query.contains("fq=2") && query.contains("type=1")
                && query.contains("count=-200"));
        assertEquals(5, fragment.kLineHelper.kLineList.size());
        assertEquals("2026-12-08", fragment.lastTradeDate);
    }

    /** A suspended stock's bars are flat (high = low, no change): its WR and RSI are 0, not a NaN that the pane would take as its bounds. */
    @Test
    public void aSuspendedStocksFlatBarsGetFiniteIndicators() throws Exception {
        TrendFragment fragment = dayKLine("SH-600009");

        assertEquals(10, fragment.kLineHelper.kLineList.size());
        for (KLineBean bar : fragment.kLineHelper.kLineList) {
            assertEquals(0f, bar.wr6, 0f);
            assertEquals(0f, bar.wr10, 0f);
            assertEquals(0f, bar.r6new + bar.r12new + bar.r24new, 0f);
        }
    }

    /** The day K-line tab of this CN stock, once its bars have loaded. */
    private static TrendFragment dayKLine(String code) throws InterruptedException {
        Bundle args = new Bundle();
        args.putString("stockUnicode", code);
        args.putInt("type", 1);
        args.putString("stockArea", "CN");
        args.putString("stockType", "BASE");
        TrendFragment fragment = TrendFragment.newInstance(args, "日K");
        fragment.setTabPosition(2);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.loadKLineData(true);
        for (int i = 0; i < 200 && fragment.kLineHelper.kLineList.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment;
    }
}
