package com.jd.jr.stock.market.quotes.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jd.jr.stock.core.view.StockBaseInfoView;
import com.jd.jr.stock.frame.widget.CustomRecyclerView;
import com.jd.jr.stock.market.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** The ETF list: its first page of rows, each with the stock, its latest value and change. */
@RunWith(RobolectricTestRunner.class)
public class ETFListActiivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void showsTheFirstPageOfRows() throws Exception {
        Intent intent = new Intent().putExtra("key_skip_param", "{\"t\":\"etf_list\",\"p\":{\"type\":\"1\"}}");
        ETFListActiivity activity = Robolectric.buildActivity(ETFListActiivity.class, intent).setup().get();
        CustomRecyclerView list = activity.findViewById(R.id.recy_bonus);
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View row = list.getChildAt(0);
        assertEquals("Bonus one", ((StockBaseInfoView) row.findViewById(R.id.stock_info_view)).nameText.getText().toString());
        assertEquals("10派2元", ((TextView) row.findViewById(R.id.tv_new_price)).getText().toString());
        String query = StandIn.received("/stockjy/fhsp/query").query;
        assertTrue(query, query.contains("pageSize=20"));
    }
}
