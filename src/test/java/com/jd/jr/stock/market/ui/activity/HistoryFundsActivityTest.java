/*
 * Opens the flow history activity for the sse_north market on a 320 by 470 dp screen and polls
 * until its adapter has rows. It checks the first row's flow, the title bar text and the market in
 * the history request. It then checks that a day row lays out on one line within the window.
 * hasTitle walks the decor view tree depth first to find the TitleBar2 that shows the title.
 */
package com.jd.jr.stock.market.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.market.adapter.HistoryFundsAdapter;
import app.ui.titlebar.TitleBar2;
import standin.StandIn;
import app.start.Touch;
import standin.StandInServer;

/** Stock Connect flow history (from the 沪深港通 tab's "more"): the market's daily net flows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp")
public class HistoryFundsActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void listsTheDailyFlowsOfTheChosenMarket() throws Exception {
        Intent intent = new Intent().putExtra("marketType", "sse_north");
        HistoryFundsActivity activity = Robolectric.buildActivity(HistoryFundsActivity.class, intent).setup().get();
        // The loop waits up to 400 rounds of 50 ms for the adapter to fill.
        for (int i = 0; i < 400 && activity.adapter.getList().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("35.20", activity.adapter.getList().get(0).fund);
        assertTrue(hasTitle(activity.getWindow().getDecorView(), "沪股通历史资金流入/流出"));
        StandInServer.Received received = StandIn.received("/mutual/history_mutual");
        assertTrue(received.query, received.query.contains("marketType=sse_north"));
        // Each day is one row across (date, flow, rest), the days one under another on a phone's screen.
        shadowOf(Looper.getMainLooper()).idle(); // the window lays the list out
        // The cast fails if position 2 is not a day row, and findViewHolderForAdapterPosition
        // returns null if that row has not been laid out.
        HistoryFundsAdapter.ItemHolder second =
                (HistoryFundsAdapter.ItemHolder) activity.recyclerView.findViewHolderForAdapterPosition(2);
        assertEquals("2025-12-11", second.dateView.getText().toString());
        // Equal tops mean the date and the rest of the row sit on one line rather than wrapping
        // below one another.
        assertEquals(Touch.top(second.dateView), Touch.top(second.restView));
        // The row's bottom must not pass the decor view's height, so the row is fully visible on
        // the 470 dp screen.
        assertTrue(Touch.top(second.itemView) + second.itemView.getHeight()
                <= activity.getWindow().getDecorView().getHeight());
        activity.finish();
    }

    /**
     * Returns true as soon as any TitleBar2 in the tree shows exactly the given text. It descends
     * only into ViewGroups, so a leaf that does not match returns false.
     */
    private static boolean hasTitle(android.view.View view, String text) {
        if (view instanceof TitleBar2 && text.equals(((TitleBar2) view).titleView.getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasTitle(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
