/*
 * Drives the price-alert screen end to end under Robolectric. It builds the activity from a JSON
 * skip parameter that describes one stock, waits for loading to end and checks the header. It then
 * turns on both price limits, types them and clicks the title bar, and checks the save request
 * that StandIn recorded. Both waits use the same loop: sleep 50 ms, then drain the main looper,
 * for at most 200 rounds, so that results posted from background work reach the views.
 */
package com.jd.jr.stock.market.detail.custom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.titlebar.TitleBar2;
import standin.StandIn;

/** Price alert: the saved alert loads, a person switches on a high and a low price, types them and saves. */
@RunWith(RobolectricTestRunner.class)
public class StockPriceRemindActivityTest {
    @BeforeClass
    public static void startStandIn() {
        // Runs once for the whole class, before any activity is built, so the server and the
        // stock.hashKey property are both in place for every test.
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void savesTheHighAndLowPricesThatWereSet() throws Exception {
        // The skip parameter carries t=stock_remind and the stock under ex; stockRange 0.0234 is
        // what the header must later show as +2.34% (0.0234 × 100 = 2.34, with a plus sign because
        // it is positive).
        Intent intent = new Intent().putExtra("key_skip_param", "{\"t\":\"stock_remind\",\"ex\":{\"stockName\":\"浦发银行\","
                + "\"stockCode\":\"SH-600000\",\"stockPrice\":\"10.50\",\"stockRange\":\"0.0234\",\"stockChange\":\"0.24\",\"decimal\":2}}");
        StockPriceRemindActivity activity = Robolectric.buildActivity(StockPriceRemindActivity.class, intent).setup().get();
        // Waits at most 200 × 50 ms, about 10 s, while initializing is true and stops early once
        // it turns false; a timeout does not fail here, so the assertions below report a slow
        // load.
        for (int i = 0; i < 200 && activity.initializing; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("浦发银行", activity.nameView.getText().toString());
        assertEquals("+2.34%", activity.rangeView.getText().toString());

        // Each switch is clicked before its field is filled, and the save must then carry
        // disableHigh=0 and disableLow=0; the range switch is never touched and is expected as
        // disableRange=1.
        activity.highSwitch.performClick();
        activity.highPriceEdit.setText("11.00");
        activity.lowSwitch.performClick();
        activity.lowPriceEdit.setText("10.00");
        // Saving is triggered by finding the TitleBar2 under the decor view whose title text
        // equals the stock_price_remind_title_right string, and clicking that bar.
        titleWith(activity.getWindow().getDecorView(), activity.getString(com.jd.jr.stock.market.R.string.stock_price_remind_title_right)).performClick();
        // Same wait, this time until the activity is finishing, which the final assertion requires
        // once the save goes through.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        String query = StandIn.received("/remind/save").query;
        // The query is the failure message, so a mismatch prints the whole request; the prices
        // must appear exactly as typed, two decimals included.
        assertTrue(query, query.contains("stockCode=SH-600000") && query.contains("disableHigh=0") && query.contains("disableLow=0")
                && query.contains("disableRange=1") && query.contains("high=11.00") && query.contains("low=10.00"));
        assertTrue(activity.isFinishing());
    }

    /**
     * Depth-first search in child order that returns the first matching TitleBar2, or null when
     * none exists; a null here would make the caller's performClick throw NullPointerException.
     */
    private static View titleWith(View view, String text) {
        if (view instanceof TitleBar2 && text.equals(((TitleBar2) view).titleView.getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = titleWith(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
