/*
 * Opens the ETF list with type 1 and checks the first page. It waits for the recy_bonus list to
 * show rows, then reads the first row's name from its StockBaseInfoView and its value text. It
 * confirms that the request to /stockjy/fhsp/query asked for 20 rows. A tap on the row's name must
 * then leave a Postcard for the bonus_detail route.
 */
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
import com.selroza.stock.utils.StockUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.stat.report.RouterNavigator;
import app.start.Touch;
import standin.StandIn;

/** The ETF list: its first page of rows, each with the stock, its latest value and change; a tapped row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class ETFListActiivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void showsTheFirstPageOfRows() throws Exception {
        StockUtils.onAppInit(RuntimeEnvironment.getApplication(), "u1"); // the stock part starts (ARouter with it)
        Intent intent = new Intent().putExtra("key_skip_param", "{\"t\":\"etf_list\",\"p\":{\"type\":\"1\"}}");
        ETFListActiivity activity = Robolectric.buildActivity(ETFListActiivity.class, intent).setup().get();
        CustomRecyclerView list = activity.findViewById(R.id.recy_bonus);
        // Waits up to 200 × 50 ms, about 10 s, on the list's child count rather than on an adapter
        // list, so it ends only once rows exist as views.
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View row = list.getChildAt(0);
        assertEquals("Bonus one", ((StockBaseInfoView) row.findViewById(R.id.stock_info_view)).nameText.getText().toString());
        // The value text is compared as one whole string.
        assertEquals("10派2元", ((TextView) row.findViewById(R.id.tv_new_price)).getText().toString());
        String query = StandIn.received("/stockjy/fhsp/query").query;
        // The query is the failure message, so a wrong page size prints the whole request.
        assertTrue(query, query.contains("pageSize=20"));

        // A tap on a row's stock opens its dividend detail.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Clearing the field means the path checked below comes from this tap alone.
        RouterNavigator.getInstance().postcard = null;
        Touch.tap(list, ((StockBaseInfoView) list.getChildAt(0).findViewById(R.id.stock_info_view)).nameText);
        assertEquals("/jdRouterGroupMarket/bonus_detail", RouterNavigator.getInstance().postcard.getPath());
    }
}
