/*
 * Builds the ranking list activity from a key_skip_param JSON that selects plate type, type and
 * column, and waits until the recycler view has children. It checks the header container's 18
 * children, the first row's stock name and first column value, the row count, and that the secRank
 * request carried the column. A click on the first row must start StockDetailContainerActivity
 * with a skip parameter holding that row's code. That started activity is read from the shadow
 * application.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.jr.stock.core.view.StockBaseInfoView;
import com.jd.jr.stock.market.detail.custom.StockDetailContainerActivity;
import com.selroza.stock.utils.StockUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.start.ShadowDexListing;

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
        ShadowDexListing.newProcess();
        StockUtils.onAppInit(RuntimeEnvironment.getApplication(), "u1"); // the stock part starts (ARouter with it)
        // The column value 2 in this parameter is what the secRank query check at the end expects
        // as column=2.
        Intent intent = new Intent().putExtra("key_skip_param", "{\"t\":\"market_rank\",\"p\":{\"plateType\":\"0\",\"type\":\"0\",\"column\":\"2\"}}");
        MarketRankListNewActivity activity = Robolectric.buildActivity(MarketRankListNewActivity.class, intent).setup().get();
        // This loop allows only 200 rounds of 50 ms, about 10 seconds. It ends as soon as the list
        // has any child.
        for (int i = 0; i < 200 && activity.recyclerView.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        LinearLayout header = activity.findViewById(com.jd.jr.stock.market.R.id.ll_head_items_container);
        // The exact header child count is pinned, so adding or removing a header view breaks this
        // check.
        assertEquals(18, header.getChildCount());
        StockBaseInfoView first = activity.recyclerView.getChildAt(0).findViewById(com.jd.jr.stock.market.R.id.view_stock_baseinfo);
        assertEquals("浦发银行", first.nameText.getText().toString());
        LinearLayout columns = activity.recyclerView.getChildAt(0).findViewById(com.jd.jr.stock.market.R.id.item_container);
        assertEquals("10.50", ((TextView) columns.getChildAt(0)).getText().toString());
        // Two items means the adapter holds exactly the rows the reply supplied, with no extra
        // item.
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        String query = StandIn.received("/mktHs/index/secRank").query;
        assertTrue(query, query.contains("column=2"));
        // A row opens that stock's detail, with the visible rows to page through.
        activity.recyclerView.getChildAt(0).findViewById(com.jd.jr.stock.market.R.id.ll_market_quotation_ranklist_item).performClick();
        Intent detail = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(StockDetailContainerActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("key_skip_param"), detail.getStringExtra("key_skip_param").contains("SH-600000"));
    }
}
