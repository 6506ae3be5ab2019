/*
 * Checks the block trades activity on a 320 by 470 dp screen. Both tests start from the open
 * helper, which initialises the stock part, builds the activity and waits until its DzjyAdapter
 * has rows. The first test checks the date bar, the first trade's price and code, and the query
 * for the trading day and page 1. It also checks the layout and that a name tap records a route to
 * that stock's block trades. The second test reloads the trades through showBlockTrade with the
 * second trade lacking stock info, and checks that its row neither shows nor opens a stock.
 */
package com.jd.jr.stock.market.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.Gson;
import com.jd.jr.stock.core.view.StockBaseInfoView;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.MarketBlockTradeBean;
import com.selroza.stock.utils.StockUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.market.rzrq.DzjyAdapter;
import app.stat.report.RouterNavigator;
import app.start.Touch;
import standin.StandIn;
import standin.StandInServer;

/** Block trades by trading day (key godzjy_market): the latest trading day, then its trades for that date. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp")
public class MarketDzjyActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void showsTheLatestTradingDaysBlockTrades() throws Exception {
        MarketDzjyActivity activity = open();
        CustomRecyclerView list = activity.findViewById(R.id.rlvCustom);
        // The adapter is cast to DzjyAdapter to read both its row cells through getList and the
        // stock info in beans.
        DzjyAdapter adapter = (DzjyAdapter) list.getAdapter();

        assertEquals("2025-12-12", ((TextView) activity.findViewById(R.id.tvTopDate)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llTopDate).getVisibility());
        // items holds a trade's cells in JSON order (name, price, and so on), so index 1 is the
        // price.
        assertEquals("9.80", adapter.getList().get(0).items.get(1));
        assertEquals("SH-600002", adapter.beans.get(0).getString("code"));
        StandInServer.Received received = StandIn.received("/stockjy/blocktrade/query");
        // The query names the same trading day as the date bar and asks for the first page.
        assertTrue(received.query, received.query.contains("date=2025-12-12"));
        assertTrue(received.query, received.query.contains("pageNum=1"));

        // The date (a tap picks another) sits over the trades, which show on a phone's 470-dp-high screen.
        shadowOf(Looper.getMainLooper()).idle(); // the window lays the list out
        View date = activity.findViewById(R.id.llTopDate);
        // A positive height shows the date bar was laid out, and a smaller top places it above the
        // list.
        assertTrue(date.getHeight() > 0 && Touch.top(date) < Touch.top(list));
        View second = list.findViewHolderForAdapterPosition(2).itemView;
        // Position 1 is the first trade, as the tap below shows, so position 2 is the second
        // trade. It must end inside the window.
        assertTrue(Touch.top(second) + second.getHeight() <= activity.getWindow().getDecorView().getHeight());

        // A tap on a trade's stock opens that stock's block trades.
        RouterNavigator.getInstance().postcard = null;
        // The tap lands on position 1's name, so the route must carry SH-600002, the code beans
        // held first.
        Touch.tap(list, ((StockBaseInfoView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.view_stock_baseinfo)).nameText);
        Postcard postcard = RouterNavigator.getInstance().postcard;
        assertEquals("/jdRouterGroupMarket/godzjy_detail", postcard.getPath());
        assertTrue(postcard.getExtras().getString("key_skip_param").contains("SH-600002"));
    }

    @Test
    public void aReloadedRowWithoutStockInfoShowsAndOpensNoEarlierStock() throws Exception {
        MarketDzjyActivity activity = open();
        CustomRecyclerView list = activity.findViewById(R.id.rlvCustom);
        // The list again, its second trade now without a secStatus.
        activity.showBlockTrade(new Gson().fromJson("{\"blockTrade\":{\"data\":[[\"Dzjy one\",\"9.80\",\"120\",\"-2.00%\"],"
                + "[\"Dzjy three\",\"4.00\",\"10\",\"0.50%\"]],\"secStatuses\":[{\"name\":\"Dzjy one\",\"code\":\"SH-600002\"}]}}",
                MarketBlockTradeBean.class), true, false);
        // showBlockTrade is called directly with the parsed bean; idling lets the list redraw with
        // the two new trades before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Position 2 is the second trade, for which secStatuses has no entry; the only entry
        // belongs to the first trade.
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("4.00", ((TextView) row.findViewById(R.id.price)).getText().toString());
        // isShown is false when the view or any of its parents is not visible, so no stock info
        // may be drawn in this row.
        assertFalse(row.findViewById(R.id.view_stock_baseinfo).isShown());
        RouterNavigator.getInstance().postcard = null;
        // The tap lands on the row without stock info, and the postcard staying null shows no
        // route was made with another row's stock.
        Touch.tap(list, row.findViewById(R.id.price));
        assertNull(RouterNavigator.getInstance().postcard);
    }

    /** The block trades page from the stock part's start, once its trades have loaded. */
    private static MarketDzjyActivity open() throws InterruptedException {
        // Each test calls this helper, so the stock part is initialised again for each test.
        StockUtils.onAppInit(RuntimeEnvironment.getApplication(), "u1"); // the stock part starts (ARouter with it)
        MarketDzjyActivity activity = Robolectric.buildActivity(MarketDzjyActivity.class).setup().get();
        DzjyAdapter adapter = (DzjyAdapter) ((CustomRecyclerView) activity.findViewById(R.id.rlvCustom)).getAdapter();
        // The helper returns once rows arrive or after 400 rounds of 50 ms; on timeout the list is
        // empty and the callers' asserts fail.
        for (int i = 0; i < 400 && adapter.getList().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }
}
