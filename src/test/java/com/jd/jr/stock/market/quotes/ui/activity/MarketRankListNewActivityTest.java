package com.jd.jr.stock.market.quotes.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.jr.stock.core.view.StockBaseInfoView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** A ranking list (沪深A股 by 涨幅): its column header, then the rows of mktHs/index/secRank. */
@RunWith(RobolectricTestRunner.class)
public class MarketRankListNewActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void listsTheRankedStocksUnderTheColumnHeader() throws Exception {
        Intent intent = new Intent().putExtra("key_skip_param", "{\"t\":\"market_rank\",\"p\":{\"plateType\":\"0\",\"type\":\"0\",\"column\":\"2\"}}");
        MarketRankListNewActivity activity = Robolectric.buildActivity(MarketRankListNewActivity.class, intent).setup().get();
        for (int i = 0; i < 200 && activity.recyclerView.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        LinearLayout header = activity.findViewById(com.jd.jr.stock.market.R.id.ll_head_items_container);
        assertEquals(18, header.getChildCount());
        StockBaseInfoView first = activity.recyclerView.getChildAt(0).findViewById(com.jd.jr.stock.market.R.id.view_stock_baseinfo);
        assertEquals("浦发银行", first.nameText.getText().toString());
        LinearLayout columns = activity.recyclerView.getChildAt(0).findViewById(com.jd.jr.stock.market.R.id.item_container);
        assertEquals("10.50", ((TextView) columns.getChildAt(0)).getText().toString());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        String query = StandIn.received("/mktHs/index/secRank").query;
        assertTrue(query, query.contains("column=2"));
    }
}
