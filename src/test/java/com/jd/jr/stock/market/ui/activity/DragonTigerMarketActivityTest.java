/*
 * Checks the dragon-tiger list activity. The first test polls until the activity has a presenter,
 * then checks the date shown, the first group name and child name, that group 0 is expanded with
 * one child, and that the trade query used the latest trading day. The second test feeds
 * DragonTigerMarketCallback two reasons, the first without secStatuses, and checks the
 * ExpandableListView's rows so that stock info from one reason does not shift into the other's
 * group.
 */
package com.jd.jr.stock.market.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jd.jr.stock.core.view.StockBaseInfoView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.DragonTigerMarketDataBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.market.dragontiger.callback.DragonTigerMarketCallback;
import standin.StandIn;
import standin.StandInServer;

/** The dragon-tiger list (key dragon_tiger_market): trading days, then the list of the latest one, grouped and expanded. */
@RunWith(RobolectricTestRunner.class)
public class DragonTigerMarketActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void showsTheLatestTradingDaysListGroupedByReason() throws Exception {
        DragonTigerMarketActivity activity = Robolectric.buildActivity(DragonTigerMarketActivity.class).setup().get();
        // presenter is null until the list data has come back, so its appearance ends the wait of
        // up to 400 rounds of 50 ms.
        for (int i = 0; i < 400 && activity.presenter == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("2025-12-12", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("日涨幅偏离值达7%", activity.groupNames.get(0));
        // childNames is indexed by group, then child, then cell; cell 0 of the first child of the
        // first group is the stock name.
        assertEquals("Tiger one", activity.childNames.get(0).get(0).get(0));
        ExpandableListView list = activity.findViewById(R.id.tiger_expand_listview);
        assertTrue(list.isGroupExpanded(0));
        assertEquals(1, activity.presenter.getChildrenCount(0));
        StandInServer.Received received = StandIn.received("/stockjy/trade/query");
        // The list request must carry the same trading day that the date view shows.
        assertTrue(received.query, received.query.contains("date=2025-12-12"));
    }

    @Test
    public void aReasonWithoutStockInfoKeepsTheNextReasonsStocksInTheirOwnGroup() throws Exception {
        DragonTigerMarketActivity activity = Robolectric.buildActivity(DragonTigerMarketActivity.class).setup().get();
        for (int i = 0; i < 400 && activity.presenter == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first reason comes without secStatuses.
        new DragonTigerMarketCallback(activity).onSuccess(new Gson().fromJson("{\"trade\":["
                + "{\"title\":\"A\",\"data\":[[\"Tiger one\",\"10.50\",\"+7.10%\"]]},"
                + "{\"title\":\"B\",\"data\":[[\"Tiger two\",\"5.20\",\"-7.00%\"]],\"secStatuses\":[{\"name\":\"Tiger two\",\"code\":\"SZ-000004\"}]}]}",
                DragonTigerMarketDataBean.class));
        shadowOf(Looper.getMainLooper()).idle();

        ExpandableListView list = activity.findViewById(R.id.tiger_expand_listview);
        // With both groups expanded, the list has four child views: reason A's header and row,
        // then reason B's header and row.
        assertEquals(4, list.getChildCount());
        // Row 1 belongs to reason A, which has no secStatuses, so its name stays empty rather than
        // taking the next reason's stock.
        assertEquals("", ((StockBaseInfoView) list.getChildAt(1).findViewById(R.id.stock_info_view)).nameText.getText().toString());
        // Row 3, under reason B, takes its name from B's own secStatuses entry.
        assertEquals("Tiger two", ((StockBaseInfoView) list.getChildAt(3).findViewById(R.id.stock_info_view)).nameText.getText().toString());
    }
}
