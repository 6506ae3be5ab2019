package com.jd.jr.stock.market.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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

import app.market.rzrq.MarketRzrqAdapter;
import app.stat.report.RouterNavigator;
import app.start.Touch;
import standin.StandIn;
import standin.StandInServer;

/** Margin trading by trading day (key gorzrq_market): market totals in the header and the day's stocks below. */
@RunWith(RobolectricTestRunner.class)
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
        MarketRzrqAdapter adapter = (MarketRzrqAdapter) list.getAdapter();
        for (int i = 0; i < 400 && adapter.getList().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("2025-12-12", ((TextView) activity.findViewById(R.id.tvTopDate)).getText().toString());
        assertEquals("Rzrq one", adapter.getList().get(0).items.get(0));
        assertEquals("SZ-000004", adapter.beanList.get(0).getString("code"));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        MarketRzrqAdapter.MarketRzrqHeaderHolder header =
                (MarketRzrqAdapter.MarketRzrqHeaderHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("深市", header.name02.getText().toString());
        StandInServer.Received received = StandIn.received("/stockjy/rzrq/query");
        assertTrue(received.query, received.query.contains("date=2025-12-12"));
        assertTrue(received.query, received.query.contains("monthNum=-3"));
        assertTrue(received.query, received.query.contains("pageSize=10"));

        // A tap on a stock's row opens that stock's margin history.
        RouterNavigator.getInstance().postcard = null;
        Touch.tap(list, ((StockBaseInfoView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.view_stock_baseinfo)).nameText);
        Postcard postcard = RouterNavigator.getInstance().postcard;
        assertEquals("/jdRouterGroupMarket/gorzrq_detail", postcard.getPath());
        assertTrue(postcard.getExtras().getString("key_skip_param").contains("SZ-000004"));
    }
}
