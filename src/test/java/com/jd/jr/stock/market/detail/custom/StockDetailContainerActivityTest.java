package com.jd.jr.stock.market.detail.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.stock.detail.page.StockDetailFragment;
import standin.StandIn;

/** The stock detail page as the router opens it (key stock_detail, pageParams array/index). */
@RunWith(RobolectricTestRunner.class)
public class StockDetailContainerActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    private static StockDetailContainerActivity open(String skipParam) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockDetailContainerActivity.class);
        intent.putExtra("key_skip_param", skipParam);
        return Robolectric.buildActivity(StockDetailContainerActivity.class, intent).setup().get();
    }

    private static StockDetailFragment page(StockDetailContainerActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (StockDetailFragment) activity.adapter.fragments.get("SH-600000");
    }

    @Test
    public void aCodeWithoutInfoIsFetchedAndThePageIsBuilt() throws Exception {
        StockDetailContainerActivity activity = open("{\"t\":\"stock_detail\",\"p\":{\"array\":\"[['SH600000']]\",\"index\":0}}");
        StockDetailFragment page = page(activity);
        for (int i = 0; i < 400 && (page.emptyView == null || !"GP".equals(page.stockInfo.getString("mainType"))); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String query = StandIn.received("/secInfos/query").query;
        assertTrue(query, query.contains("uCodes=SH-600000"));
        assertEquals("Bank A", page.stockInfo.getString("name"));
        assertEquals(View.GONE, page.emptyView.getVisibility());
    }

    @Test
    public void anEntryWithoutMainTypeShowsTheErrorView() {
        StockDetailContainerActivity activity = open("{\"t\":\"stock_detail\",\"p\":{\"array\":\"[{'code':'SH-600000','name':'x'}]\",\"index\":0}}");
        StockDetailFragment page = page(activity);
        assertEquals(View.VISIBLE, page.emptyView.getVisibility());
    }

    @Test
    public void withoutAnArrayThePageCloses() {
        StockDetailContainerActivity activity = open("{\"t\":\"stock_detail\",\"p\":{\"index\":0}}");
        assertTrue(activity.isFinishing());
    }
}
