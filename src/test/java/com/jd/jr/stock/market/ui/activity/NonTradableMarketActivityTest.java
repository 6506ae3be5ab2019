/*
 * Builds the restricted-share unlock activity and polls until it has created marketAdapter. It
 * then checks the first stock's name, the two entries of the chart held in the adapter, and the
 * unlock query, which asks for five days and a page of 10.
 */
package com.jd.jr.stock.market.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;
import standin.StandInServer;

/** Restricted-share unlocks (key restricted_sale_market): five days of unlock value for the chart and the stocks below. */
@RunWith(RobolectricTestRunner.class)
public class NonTradableMarketActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void showsTheUnlockChartAndStocks() throws Exception {
        NonTradableMarketActivity activity = Robolectric.buildActivity(NonTradableMarketActivity.class).setup().get();
        // marketAdapter stays null until data arrives; the loop waits up to 400 rounds of 50 ms.
        for (int i = 0; i < 400 && activity.marketAdapter == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(activity.marketAdapter);
        // Each list entry is a row of cells, with cell 0 holding the stock name.
        assertEquals("Unlock one", activity.marketAdapter.getList().get(0).get(0));
        // The chart is reached through the adapter rather than the activity and must hold two
        // entries.
        assertEquals(2, activity.marketAdapter.noTradableChart.getList().size());
        StandInServer.Received received = StandIn.received("/stockjy/xsjj/query");
        assertTrue(received.query, received.query.contains("days=5"));
        assertTrue(received.query, received.query.contains("pageSize=10"));
        // Finishing the activity ends the test with the page closed.
        activity.finish();
    }
}
