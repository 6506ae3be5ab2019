/*
 * Checks the Stock Connect activity, opened with a key_skip_param that asks for the sse_north
 * market. The first test polls the fragment at index 2 until its list and header load. It then
 * checks the open tab, a header figure, the subtitle time and the top-ten request, and that
 * tapping a row title starts StockTradeDataActivity. The second test compares the open tab's title
 * size with another tab's at xhdpi density. The third sets ClickTracker's static handler and
 * enabled flag before building the activity, taps the first tab, checks one reported switch, and
 * turns enabled off again.
 */
package com.jd.jr.stock.market.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.market.fundflow.ui.HshkTongFragment;
import app.start.Touch;
import app.statistics.EmptyStatisticsHandler;
import app.track.ClickTracker;
import standin.StandIn;
import standin.StandInServer;

/** Stock Connect (key hsgt): four market tabs, the asked one open, its flow head and top-ten list; the title shows the update time. */
@RunWith(RobolectricTestRunner.class)
public class HSHKTongActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void opensTheAskedMarketWithItsFlowsAndTopTen() throws Exception {
        Intent intent = new Intent().putExtra("key_skip_param", "{\"t\":\"hsgt\",\"p\":\"sse_north\"}");
        HSHKTongActivity activity = Robolectric.buildActivity(HSHKTongActivity.class, intent).setup().get();
        // Index 2 of fragments is the sse_north tab, the same index the pager is expected to open
        // on.
        HshkTongFragment north = (HshkTongFragment) activity.fragments.get(2);
        // The wait requires all three conditions, since the asserts read both the list and
        // headerData.
        for (int i = 0; i < 400 && (north.adapter == null || north.adapter.getList().isEmpty() || north.adapter.headerData == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals("35.20", north.adapter.headerData.latest.fund);
        // Only the absence of the placeholder --:-- is required, and the subtitle text serves as
        // the failure message.
        assertTrue(activity.subtitleText.getText().toString(), !activity.subtitleText.getText().toString().contains("--:--"));
        boolean asked = false;
        for (StandInServer.Received r : StandIn.server().received()) {
            // Any recorded top-ten request for the sse_north market sets asked.
            asked |= r.path.equals("/marketExch/topTenActive") && r.query.contains("marketType=sse_north");
        }
        assertTrue(asked);

        // A 2400-pixel-high layout leaves the header and rows laid out, so findViewById finds the
        // first title view among the list's children.
        north.recyclerView.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2400, android.view.View.MeasureSpec.EXACTLY));
        north.recyclerView.layout(0, 0, 720, 2400);
        Touch.tap(north.recyclerView, north.recyclerView.findViewById(com.jd.jr.stock.market.R.id.tv_hs_hk_title));
        Intent row = shadowOf(activity).getNextStartedActivity();
        // The row tap starts StockTradeDataActivity with the row's code as uniqueCode and the
        // market's name as title.
        assertEquals(StockTradeDataActivity.class.getName(), row.getComponent().getClassName());
        assertEquals("SH-600008", row.getStringExtra("uniqueCode"));
        assertEquals("沪股通", row.getStringExtra("title"));
        activity.finish();
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void theOpenTabsTitleIsAsLargeAsTheOthers() {
        Intent intent = new Intent().putExtra("key_skip_param", "{\"t\":\"hsgt\",\"p\":\"sse_north\"}");
        HSHKTongActivity activity = Robolectric.buildActivity(HSHKTongActivity.class, intent).setup().get();
        ViewGroup tabs = activity.slidingTab.tabsContainer;
        // Each tab in tabsContainer is a ViewGroup whose first child is the title TextView; index
        // 2 is the tab opened by sse_north.
        TextView open = (TextView) ((ViewGroup) tabs.getChildAt(2)).getChildAt(0);
        TextView other = (TextView) ((ViewGroup) tabs.getChildAt(0)).getChildAt(0);
        // A delta of 0 demands exactly equal sizes, so the open tab's title must not be drawn
        // larger than the rest.
        assertEquals(other.getTextSize(), open.getTextSize(), 0f);
        activity.finish();
    }

    @Test
    public void aTabSwitchIsReportedOnce() {
        final List<String> switches = new ArrayList<>();
        ClickTracker.enabled = true;
        // The replacement handler records the matid of each tab-switch click and ignores every
        // other click id.
        ClickTracker.handler = new EmptyStatisticsHandler() {
            @Override
            public void reportClick(Context context, String ctp, String bid, JsonObject params) {
                if (bid.equals("jdgp_shszhk_tab_switch")) switches.add(params.get("matid").getAsString());
            }
        };
        Intent intent = new Intent().putExtra("key_skip_param", "{\"t\":\"hsgt\",\"p\":\"sse_north\"}");
        HSHKTongActivity activity = Robolectric.buildActivity(HSHKTongActivity.class, intent).setup().get();
        // Tapping tab 0 moves the pager there; idling runs whatever the tap posted before the
        // asserts.
        Touch.tap(activity.slidingTab, activity.slidingTab.tabsContainer.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, activity.viewPager.getCurrentItem());
        // Exactly one entry is expected, so two reports of one switch fail the check.
        assertEquals("[*港股通(沪)]", switches.toString());
        // enabled is static and would carry into later tests, so it is switched off here; the
        // handler stays set.
        ClickTracker.enabled = false;
        activity.finish();
    }
}
