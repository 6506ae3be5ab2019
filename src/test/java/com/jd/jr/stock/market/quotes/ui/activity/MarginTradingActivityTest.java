package com.jd.jr.stock.market.quotes.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.market.adapter2.MarginTradeAdapter;
import app.start.Touch;
import com.jd.jr.stock.market.quotes.bean.MarginTradeMarketTotalBean;
import com.jd.jr.stock.market.quotes.ui.view.MarginTradeLineItemView;
import standin.StandIn;

/** The margin-trading overview (key gorzrq): market totals, then the stock list and the balance trend with its date. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp")
public class MarginTradingActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void totalsLeadToTheStockListAndTheTrendChart() throws Exception {
        MarginTradingActivity activity = Robolectric.buildActivity(MarginTradingActivity.class).setup().get();
        for (int i = 0; i < 400 && (activity.adapter.getList().isEmpty() || !activity.adapter.loaded); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(activity.adapter.chartVisible);
        assertEquals("深市", activity.adapter.marginTotals.get(1).market);
        assertEquals("Margin one", activity.adapter.getList().get(0).name);
        assertEquals(3, activity.adapter.trendItems.size());
        assertEquals("2025-12-12", activity.adapter.tipText);
        shadowOf(Looper.getMainLooper()).idle(); // the window lays the list out
        MarginTradeAdapter.MarginHeaderViewHolder header =
                (MarginTradeAdapter.MarginHeaderViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("2025-12-12", header.dateText.getText().toString());
        // The totals table: each market one row across its five cells, the table within a phone's 470-dp screen.
        MarginTradeLineItemView line = header.totalView.thirdLine;
        assertEquals("深市", line.firstText.getText().toString());
        assertEquals(Touch.top(line.firstText), Touch.top(line.fifthText));
        assertTrue(Touch.top(line) + line.getHeight() <= activity.getWindow().getDecorView().getHeight());
        assertFalse(header.tipsText.isShown());

        // The column names stand over the row's figures, and a finger's swipe sideways on a row moves both.
        View screen = activity.getWindow().getDecorView();
        Touch.drag(screen, 160, 420, 200);
        MarginTradeAdapter.MarginTradeItemViewHolder row =
                (MarginTradeAdapter.MarginTradeItemViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(1);
        TextView name = (TextView) ((ViewGroup) header.scrollView.getChildAt(0)).getChildAt(1);
        assertEquals("融资融券余额", name.getText().toString());
        Touch.swipe(screen, Touch.top(row.balanceR1R2Text) + 5, 300, 120);
        assertTrue(row.scrollView.getScrollX() > 0);
        assertTrue(name.isShown() && Touch.top(name) + name.getHeight() <= Touch.top(row.balanceR1R2Text));
        assertEquals(Touch.left(row.balanceR1R2Text), Touch.left(name));

        // Dragged up until the header is off the screen, the names stay under the title over the rows, in step with
        // them; dragged back down, they hide again.
        assertFalse(activity.hiddenTitleLayout.isShown());
        Touch.drag(screen, 160, 440, 400);
        assertNull(activity.recyclerView.findViewHolderForAdapterPosition(0));
        assertTrue(activity.hiddenTitleLayout.isShown());
        assertEquals(Touch.top(activity.titleBar2) + activity.titleBar2.getHeight(), Touch.top(activity.hiddenTitleLayout));
        TextView pinned = (TextView) ((ViewGroup) activity.eventScrollView.getChildAt(0)).getChildAt(1);
        row = (MarginTradeAdapter.MarginTradeItemViewHolder) activity.recyclerView.getChildViewHolder(
                activity.recyclerView.getChildAt(2));
        assertEquals(Touch.left(row.balanceR1R2Text), Touch.left(pinned));
        int scrolled = row.scrollView.getScrollX();
        Touch.swipe(screen, Touch.top(row.balanceR1R2Text) + 5, 120, 260);
        assertTrue(row.scrollView.getScrollX() < scrolled);
        assertEquals(Touch.left(row.balanceR1R2Text), Touch.left(pinned));
        assertTrue(Touch.top(pinned) + pinned.getHeight() <= Touch.top(row.balanceR1R2Text));
        Touch.drag(screen, 160, 150, 460);
        Touch.drag(screen, 160, 150, 460);
        assertFalse(activity.hiddenTitleLayout.isShown());

        // An empty reply shows the empty page's words in their stead.
        activity.loadTask.onExecSuccess(new MarginTradeMarketTotalBean());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无数据", header.tipsText.getText().toString());
        assertTrue(header.tipsText.isShown());
        activity.finish();
    }
}
