/*
 * Follows a row from the daily block-trade list into one stock's block-trade detail. After the
 * list loads, a click on its first row leaves a Postcard in RouterNavigator, and that Postcard
 * supplies the route path and the extras. Those extras become the intent for
 * BlockTradingDetailActivity, which is built directly. The detail page must keep the row's code
 * and name, show its own rows, and send bcode equal to that code to /m/blockTradeDetail.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.jd.jr.stock.market.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.selroza.stock.utils.StockUtils;

import app.stat.report.RouterNavigator;
import standin.StandIn;
import standin.StandInServer;

/** One stock's block trades (key godzjydetail), opened from a row of the daily list with that stock's code and name. */
@RunWith(RobolectricTestRunner.class)
public class BlockTradingDetailActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Before
    public void startStockPart() {
        // Runs before each test, so the stock module and its router are ready before either
        // activity is built.
        StockUtils.onAppInit(RuntimeEnvironment.getApplication(), "u1");
    }

    @Test
    public void aDailyRowOpensThatStocksTrades() throws Exception {
        BlockTradingActivity list = Robolectric.buildActivity(BlockTradingActivity.class).setup().get();
        // Waits up to 400 × 50 ms, about 20 s, for the list's rows, draining the main looper each
        // round.
        for (int i = 0; i < 400 && list.adapter.getList().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Measure and layout are needed before getChildAt(0) can return a bound row.
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1080, 1920);
        // performClick runs the row container's click listener directly, and that listener is what
        // hands the Postcard to the router.
        list.recyclerView.getChildAt(0).findViewById(R.id.ll_block_trading).performClick();
        Postcard postcard = RouterNavigator.getInstance().postcard;
        assertEquals("/jdRouterGroupMarket/godzjydetail", postcard.getPath());
        // The postcard's extras are copied into a fresh intent, so the detail activity gets
        // exactly the code and name the row sent.
        Intent intent = new Intent().putExtras(postcard.getExtras());
        list.finish();

        BlockTradingDetailActivity detail = Robolectric.buildActivity(BlockTradingDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 400 && detail.adapter.getList().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // SH-600001 and Block one are the list's first row, which shows that both fields came
        // across in the extras.
        assertEquals("SH-600001", detail.stockCode);
        assertEquals("Block one", detail.stockName);
        detail.recyclerView.measure(0, 0);
        detail.recyclerView.layout(0, 0, 1080, 1920);
        View row = detail.recyclerView.getChildAt(0);
        assertEquals("Buyer desk", ((TextView) row.findViewById(R.id.tv_buydep)).getText().toString());
        StandInServer.Received received = StandIn.received("/m/blockTradeDetail");
        // The query is the failure message; bcode must equal the code taken from the extras.
        assertTrue(received.query, received.query.contains("bcode=SH-600001"));
    }
}
