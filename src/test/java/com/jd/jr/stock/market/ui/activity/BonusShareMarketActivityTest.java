/*
 * Checks the dividend-and-bonus-share market activity in two tests. The first polls until the
 * activity creates its adapter, then checks the first plan's text and stock code and the query:
 * the latest trading day as date, twelve months back, and a page of 20. The second loads the same
 * way, then feeds BonusShareDataCallback a first page of two plans parsed from JSON. It checks
 * that the list's first two rows now show those plans' names. Each test finishes its activity at
 * the end.
 */
package com.jd.jr.stock.market.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jd.jr.stock.core.view.StockBaseInfoView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.BonusShareMarketDataBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.market.dragontiger.callback.BonusShareDataCallback;
import standin.StandIn;
import standin.StandInServer;

/** Dividends and bonus shares (key bonus_market): the latest trading day, then twelve months of plans up to it. */
@RunWith(RobolectricTestRunner.class)
public class BonusShareMarketActivityTest {
    @BeforeClass
    public static void startStandIn() {
        // StandIn.server() is called once for the class, before any activity exists, and its
        // recorded requests are read later through StandIn.received.
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void listsThePlansUpToTheLatestTradingDay() throws Exception {
        BonusShareMarketActivity activity = Robolectric.buildActivity(BonusShareMarketActivity.class).setup().get();
        // The adapter field stays null until the plans arrive, so a non-null adapter ends the
        // wait. The loop gives up after 400 rounds of 50 ms.
        for (int i = 0; i < 400 && activity.adapter == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(activity.adapter);
        // Each dataList row holds a plan's cells in the order the JSON data arrays use (name, plan
        // text, day), so index 1 is the plan text.
        assertEquals("10派2元", activity.dataList.get(0).get(1));
        assertEquals("SH-600006", activity.bonusList.get(0).getString("code"));
        StandInServer.Received received = StandIn.received("/stockjy/fhsp/query");
        // Taken together, the date and monthNum=-12 ask for the twelve months leading up to the
        // latest trading day.
        assertTrue(received.query, received.query.contains("date=2025-12-12"));
        assertTrue(received.query, received.query.contains("monthNum=-12"));
        assertTrue(received.query, received.query.contains("pageSize=20"));
        activity.finish();
    }

    @Test
    public void aReloadedFirstPageShowsItsOwnStocks() throws Exception {
        BonusShareMarketActivity activity = Robolectric.buildActivity(BonusShareMarketActivity.class).setup().get();
        for (int i = 0; i < 400 && activity.adapter == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first page again, as a reload brings it, now with two plans.
        new BonusShareDataCallback(activity, false).onSuccess(new Gson().fromJson("{\"fhsp\":{"
                + "\"data\":[[\"Bonus two\",\"10派1元\",\"2025-12-10\"],[\"Bonus three\",\"10送3股\",\"2025-12-11\"]],"
                + "\"secStatuses\":[{\"name\":\"Bonus two\",\"code\":\"SH-600007\"},{\"name\":\"Bonus three\",\"code\":\"SH-600008\"}]}}",
                BonusShareMarketDataBean.class));
        // Idling runs whatever onSuccess posted, so the rows show the new page before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.recy_bonus);
        // getChildAt reads the laid-out rows by screen position. Each row's StockBaseInfoView must
        // show the name from the matching secStatuses entry, in order, and not a name from the
        // earlier page.
        assertEquals("Bonus two", ((StockBaseInfoView) list.getChildAt(0).findViewById(R.id.stock_info_view)).nameText.getText().toString());
        assertEquals("Bonus three", ((StockBaseInfoView) list.getChildAt(1).findViewById(R.id.stock_info_view)).nameText.getText().toString());
        activity.finish();
    }
}
