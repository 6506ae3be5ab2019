package com.jd.jr.stock.market.quotes.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.market.adapter2.MarginTradeAdapter;
import standin.StandIn;

/** The margin-trading overview (key gorzrq): market totals, then the stock list and the balance trend with its date. */
@RunWith(RobolectricTestRunner.class)
public class MarginTradingActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void totalsLeadToTheStockListAndTheTrendChart() throws Exception {
        MarginTradingActivity activity = Robolectric.buildActivity(MarginTradingActivity.class).setup().get();
        for (int i = 0; i < 400 && (activity.adapter.getList().isEmpty() || !activity.adapter.loaded); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.adapter.chartVisible);
        assertEquals("深市", activity.adapter.marginTotals.get(1).market);
        assertEquals("Margin one", activity.adapter.getList().get(0).name);
        assertEquals(3, activity.adapter.trendItems.size());
        assertEquals("2025-12-12", activity.adapter.tipText);
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1080, 1920);
        MarginTradeAdapter.MarginHeaderViewHolder header =
                (MarginTradeAdapter.MarginHeaderViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("2025-12-12", header.dateText.getText().toString());
        activity.finish();
    }
}
