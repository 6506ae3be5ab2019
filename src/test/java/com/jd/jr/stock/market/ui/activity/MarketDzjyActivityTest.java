package com.jd.jr.stock.market.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.market.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.market.rzrq.DzjyAdapter;
import standin.StandIn;
import standin.StandInServer;

/** Block trades by trading day (key godzjy_market): the latest trading day, then its trades for that date. */
@RunWith(RobolectricTestRunner.class)
public class MarketDzjyActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void showsTheLatestTradingDaysBlockTrades() throws Exception {
        MarketDzjyActivity activity = Robolectric.buildActivity(MarketDzjyActivity.class).setup().get();
        CustomRecyclerView list = activity.findViewById(R.id.rlvCustom);
        DzjyAdapter adapter = (DzjyAdapter) list.getAdapter();
        for (int i = 0; i < 400 && adapter.getList().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("2025-12-12", ((TextView) activity.findViewById(R.id.tvTopDate)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llTopDate).getVisibility());
        assertEquals("9.80", adapter.getList().get(0).items.get(1));
        assertEquals("SH-600002", adapter.beans.get(0).getString("code"));
        StandInServer.Received received = StandIn.received("/stockjy/blocktrade/query");
        assertTrue(received.query, received.query.contains("date=2025-12-12"));
        assertTrue(received.query, received.query.contains("pageNum=1"));
    }
}
