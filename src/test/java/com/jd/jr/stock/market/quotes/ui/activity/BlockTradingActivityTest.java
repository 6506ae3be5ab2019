/*
 * Checks the daily block-trade list once the stock module has started. It waits for the adapter to
 * fill, then reads the first row's name and rate and the title built from the selected date.
 * Tapping the first row's name must start BlockTradingDetailActivity with a godzjydetail skip
 * parameter. The last check requires that the list request carried no cdate, matching a first load
 * that names no date.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jd.jr.stock.market.R;
import com.selroza.stock.utils.StockUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.start.ShadowDexListing;
import app.start.Touch;
import standin.StandIn;

/** The daily block-trade list (key godzjy): the day's trades from m/blockTrade, the title set to their date; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class BlockTradingActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void opensWithTheLatestDaysTradesAndTheirDateInTheTitle() throws Exception {
        ShadowDexListing.newProcess();
        StockUtils.onAppInit(RuntimeEnvironment.getApplication(), "u1"); // the stock part starts (ARouter with it)
        BlockTradingActivity activity = Robolectric.buildActivity(BlockTradingActivity.class).setup().get();
        // Up to 400 rounds of 50 ms, about 20 s, until the adapter holds rows; the looper is
        // drained each round so the response can be posted to the list.
        for (int i = 0; i < 400 && activity.adapter.getList().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Block one", activity.adapter.getList().get(0).name);
        // The title is selectedDate with the 大宗交易 suffix, so this check and the next one must
        // agree on the same date.
        assertEquals("2025-12-15大宗交易", activity.titleView.getText().toString());
        assertEquals("2025-12-15", activity.selectedDate);
        // RecyclerView creates no child rows until it is measured and laid out; measuring with 0,
        // 0 (UNSPECIFIED) and laying out at 1080 × 1920 gives it room, so getChildAt(0) is not
        // null.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1080, 1920);
        TextView rate = activity.recyclerView.getChildAt(0).findViewById(R.id.tv_block_trading_item_rate);
        // The rate is shown signed, as a percentage with two decimals.
        assertEquals("-5.00%", rate.getText().toString());
        // A tap on a row's stock name opens its detail page through its route.
        Touch.tap(activity.recyclerView, activity.recyclerView.getChildAt(0).findViewById(R.id.tv_block_trading_item_name));
        // Reads the intent of the activity start that the tap caused; its component and its skip
        // parameter identify the detail page.
        Intent detail = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(BlockTradingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("key_skip_param").contains("godzjydetail"));
        // Passes when the recorded request had no query at all, or had one without cdate.
        assertTrue(StandIn.received("/m/blockTrade").query == null
                || !StandIn.received("/m/blockTrade").query.contains("cdate"));
        activity.finish();
    }
}
