/*
 * Follows margin trading from the market page to one stock's history in a single test on a 320 by
 * 470 dp screen. After the stock part starts, the market activity is polled until
 * MarketRzrqAdapter has rows. The test checks the date bar, the first stock, and the header holder
 * at position 0 with its chart and totals, and that stock rows fit below it. A tap on the first
 * stock's name records a route, whose extras then build SelfStockRzrqActivity for the detail
 * checks. The window height taken on the market page bounds the detail rows too.
 */
package com.jd.jr.stock.market.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.jd.jr.stock.core.view.StockBaseInfoView;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.market.R;
import com.selroza.stock.utils.StockUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.market.rzrq.MarketRzrqAdapter;
import app.market.rzrq.SelfStockRzrqAdapter;
import app.stat.report.RouterNavigator;
import app.start.Host;
import app.start.Touch;
import standin.StandIn;
import standin.StandInServer;

/**
 * Margin trading by trading day (key gorzrq_market): market totals and their chart in the header and the day's
 * stocks below, on a phone's 470-dp-high screen; a stock opens its margin history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp")
public class MarketRzrqActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void showsTheLatestTradingDaysTotalsAndStocks() throws Exception {
        StockUtils.onAppInit(RuntimeEnvironment.getApplication(), "u1"); // the stock part starts (ARouter with it)
        MarketRzrqActivity activity = Robolectric.buildActivity(MarketRzrqActivity.class).setup().get();
        CustomRecyclerView list = activity.findViewById(R.id.rlvCustom);
        // The adapter gives each stock's cells through getList and the info objects holding codes
        // through beanList.
        MarketRzrqAdapter adapter = (MarketRzrqAdapter) list.getAdapter();
        // The loop polls up to 400 rounds of 50 ms until the day's stocks arrive.
        for (int i = 0; i < 400 && adapter.getList().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("2025-12-12", ((TextView) activity.findViewById(R.id.tvTopDate)).getText().toString());
        assertEquals("Rzrq one", adapter.getList().get(0).items.get(0));
        assertEquals("SZ-000004", adapter.beanList.get(0).getString("code"));
        shadowOf(Looper.getMainLooper()).idle(); // the window lays the list out
        // screen is the decor view's height after layout, in the 470 dp high configuration; every
        // later row bottom is compared with it.
        int screen = activity.getWindow().getDecorView().getHeight();
        // Position 0 is the header holder, and the cast fails if a stock row comes first.
        MarketRzrqAdapter.MarketRzrqHeaderHolder header =
                (MarketRzrqAdapter.MarketRzrqHeaderHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("深市", header.name02.getText().toString());
        // The header's chart has its room, its totals read across, and the first stocks show below it.
        assertTrue(header.chart.getHeight() > 0);
        // Equal tops for the market name and its percentage mean the totals read across in one
        // line.
        assertEquals(Touch.top(header.name02), Touch.top(header.percentNum02));
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        // The first stock row must end within the screen, and the next must at least begin on it,
        // so the header leaves room for stocks.
        assertTrue(Touch.top(first) + first.getHeight() <= screen);
        assertTrue(Touch.top(list.findViewHolderForAdapterPosition(2).itemView) < screen);
        StandInServer.Received received = StandIn.received("/stockjy/rzrq/query");
        assertTrue(received.query, received.query.contains("date=2025-12-12"));
        // With the date, monthNum=-3 asks for three months back from the trading day, and
        // pageSize=10 for pages of 10.
        assertTrue(received.query, received.query.contains("monthNum=-3"));
        assertTrue(received.query, received.query.contains("pageSize=10"));

        // A tap on a stock's row opens that stock's margin history.
        RouterNavigator.getInstance().postcard = null;
        // Position 1 is the first stock, whose code SZ-000004 was read from beanList entry 0.
        Touch.tap(list, ((StockBaseInfoView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.view_stock_baseinfo)).nameText);
        Postcard postcard = RouterNavigator.getInstance().postcard;
        assertEquals("/jdRouterGroupMarket/gorzrq_detail", postcard.getPath());
        assertTrue(postcard.getExtras().getString("key_skip_param").contains("SZ-000004"));
        // The market page is finished before the detail page is built from the extras the route
        // carries.
        activity.finish();

        // The stock's margin history: its chart, then one row a day, date and figures side by side.
        SelfStockRzrqActivity detail = Robolectric.buildActivity(SelfStockRzrqActivity.class,
                new Intent().putExtras(postcard.getExtras())).setup().get();
        // Host.await is given a condition and waits here until the detail adapter has rows.
        Host.await(() -> !detail.marketRzrqAdapter.getList().isEmpty());
        // The detail request must carry the tapped stock's code as uCode.
        assertTrue(StandIn.received("/stockzj/rzrqdetail/query").query.contains("uCode=SZ-000004"));
        CustomRecyclerView days = detail.findViewById(R.id.rlvCustom);
        SelfStockRzrqAdapter.HeaderViewHolder chart =
                (SelfStockRzrqAdapter.HeaderViewHolder) days.findViewHolderForAdapterPosition(0);
        assertTrue(chart.chart.getHeight() > 0);
        // Position 2 is read as a day row, and the cast fails if another holder type sits there.
        SelfStockRzrqAdapter.ItemViewHolder day = (SelfStockRzrqAdapter.ItemViewHolder) days.findViewHolderForAdapterPosition(2);
        assertEquals("2025-12-11", day.date.getText().toString());
        // The date and the financing figure share a top, so each day reads across in one line.
        assertEquals(Touch.top(day.date), Touch.top(day.rzrjNum));
        // Day rows are checked against the market page's screen height; both pages run in the same
        // configuration.
        assertTrue(Touch.top(day.itemView) + day.itemView.getHeight() <= screen);
    }
}
