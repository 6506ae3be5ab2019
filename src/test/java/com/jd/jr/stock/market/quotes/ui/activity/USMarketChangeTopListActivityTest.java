package com.jd.jr.stock.market.quotes.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.jd.jr.stock.market.R;
import com.selroza.stock.utils.StockUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.stat.report.RouterNavigator;
import app.start.AppStart;
import app.start.Touch;
import standin.StandIn;

/** A US ranking (key gousranklist): the header's 涨跌幅 asks for the other order; a tapped row opens its stock. */
@RunWith(RobolectricTestRunner.class)
public class USMarketChangeTopListActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void theHeaderTurnsTheOrderAndARowOpensItsStock() throws Exception {
        StockUtils.onAppInit(RuntimeEnvironment.getApplication(), "u1"); // the stock part starts (ARouter with it)
        Intent intent = new Intent().putExtra("key_skip_param", "{\"t\":\"gousranklist\",\"p\":\"1\"}");
        USMarketChangeTopListActivity activity = Robolectric.buildActivity(USMarketChangeTopListActivity.class, intent).setup().get();
        for (int i = 0; i < 400 && activity.adapter.getList().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(StandIn.received("/usstockdetail/usStocks.html").query.contains("sort=4"));

        View page = activity.getWindow().getDecorView();
        Touch.tap(page, AppStart.find(page, "涨跌幅"));
        for (int i = 0; i < 400 && !StandIn.received("/usstockdetail/usStocks.html").query.contains("sort=3"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, activity.sortColumn);

        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 720, 1280);
        RouterNavigator.getInstance().postcard = null;
        Touch.tap(activity.recyclerView, activity.recyclerView.getChildAt(0).findViewById(R.id.tv_market_single_stock_item_name));
        Postcard postcard = RouterNavigator.getInstance().postcard;
        assertEquals("/jdRouterGroupMarket/stock_detail", postcard.getPath());
        assertTrue(postcard.getExtras().getString("key_skip_param").contains("US-AAPL"));
        activity.finish();
    }
}
