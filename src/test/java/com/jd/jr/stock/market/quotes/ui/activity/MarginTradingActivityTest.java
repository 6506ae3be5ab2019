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
import org.robolectric.annotation.Config;

import app.market.adapter2.MarginTradeAdapter;
import com.jd.jr.stock.market.quotes.ui.view.MarginTradeLineItemView;
import com.jd.jr.stock.market.ui.activity.MarketRzrqActivityTest;
import standin.StandIn;

/** The margin-trading overview (key gorzrq): market totals, then the stock list and the balance trend with its date. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp")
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
        shadowOf(Looper.getMainLooper()).idle(); // the window lays the list out
        MarginTradeAdapter.MarginHeaderViewHolder header =
                (MarginTradeAdapter.MarginHeaderViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("2025-12-12", header.dateText.getText().toString());
        // The totals table: each market one row across its five cells, the table within a phone's 470-dp screen.
        MarginTradeLineItemView line = header.totalView.thirdLine;
        assertEquals("深市", line.firstText.getText().toString());
        assertEquals(MarketRzrqActivityTest.top(line.firstText), MarketRzrqActivityTest.top(line.fifthText));
        assertTrue(MarketRzrqActivityTest.top(line) + line.getHeight() <= activity.getWindow().getDecorView().getHeight());
        activity.finish();
    }
}
