/*
 * Runs the flow from the margin overview to one stock's detail. It builds the overview, waits for
 * its list, taps the name in adapter position 1 and turns the router postcard's extras into the
 * intent for the detail activity. The detail part waits for its day rows, then checks the code and
 * name read from those extras, the first row's backR1 value and the request query. It ends by
 * checking that the column-name header scrolls together with a row through the activity's shared
 * scroll listener. The stock module is initialised before each test so router navigation works.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.jd.jr.stock.frame.widget.ObserverView.ObserverHScrollView;
import com.jd.jr.stock.market.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.selroza.stock.utils.StockUtils;

import app.stat.report.RouterNavigator;
import app.start.Touch;
import standin.StandIn;
import standin.StandInServer;

/** One stock's margin trading (key gorzrqdetail), opened from a row of the margin overview with its code and name. */
@RunWith(RobolectricTestRunner.class)
public class MarginTradingDetailsActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Before
    public void startStockPart() {
        // This runs before each test rather than once per class, so the router is ready whenever
        // an activity is built.
        StockUtils.onAppInit(RuntimeEnvironment.getApplication(), "u1");
    }

    @Test
    public void anOverviewRowOpensThatStocksHistory() throws Exception {
        MarginTradingActivity overview = Robolectric.buildActivity(MarginTradingActivity.class).setup().get();
        // The loop polls up to 400 times at 50 ms, idling the main looper so the list reply is
        // delivered.
        for (int i = 0; i < 400 && overview.adapter.getList().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // measure(0, 0) passes unspecified specs. The 1080 by 5000 layout is tall enough that
        // adapter position 1 has a view holder to tap.
        overview.recyclerView.measure(0, 0);
        overview.recyclerView.layout(0, 0, 1080, 5000);
        // Position 0 is the header, so position 1 is the first stock row.
        Touch.tap(overview.recyclerView, overview.recyclerView.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_trade_list_item_name));
        Postcard postcard = RouterNavigator.getInstance().postcard;
        assertEquals("/jdRouterGroupMarket/gorzrqdetail", postcard.getPath());
        // Copying the postcard extras into an Intent gives the detail activity the same
        // key_skip_param a real navigation would carry.
        Intent intent = new Intent().putExtras(postcard.getExtras());
        overview.finish();

        MarginTradingDetailsActivity detail = Robolectric.buildActivity(MarginTradingDetailsActivity.class, intent).setup().get();
        for (int i = 0; i < 400 && detail.adapter.getList().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("SH-600005", detail.code);
        assertEquals("Margin one", detail.name);
        assertEquals("0.9", detail.adapter.getList().get(0).backR1);
        StandInServer.Received received = StandIn.received("/m/margintradedetail");
        // The query is passed as the failure message, so a failed match prints what was actually
        // sent.
        assertTrue(received.query, received.query.contains("code=SH-600005"));

        // 名称 and the nine column names stand over the day rows, and over their figures after a finger's sideways swipe.
        shadowOf(Looper.getMainLooper()).idle();
        // The column-name scroll view sits beside a fixed label in its parent. Child 0 of that
        // parent is the label, and child 1 of the scroll view's content is the balance column.
        ObserverHScrollView names = detail.findViewById(R.id.ohv_margin_trade_event_item);
        assertEquals("名称", ((TextView) ((ViewGroup) names.getParent()).getChildAt(0)).getText().toString());
        TextView balance = (TextView) ((ViewGroup) names.getChildAt(0)).getChildAt(1);
        assertEquals("融资融券余额", balance.getText().toString());
        View row = detail.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        View figure = row.findViewById(R.id.tv_margin_header_item_balance_r1r2);
        // A horizontal swipe from x 300 to x 120 on the first row. Adding 5 px to the figure's top
        // keeps the touch inside the row.
        Touch.swipe(detail.getWindow().getDecorView(), Touch.top(figure) + 5, 300, 120);
        assertTrue(row.findViewById(R.id.ohv_margin_trade_event_item).getScrollX() > 0);
        assertTrue(balance.isShown() && Touch.top(balance) + balance.getHeight() <= Touch.top(figure));
        // Equal left edges show that the header and the row scrolled by the same offset.
        assertEquals(Touch.left(figure), Touch.left(balance));

        // A scroll view attached again after the swipe scrolls to the shared offset and keeps its place.
        int left = names.getLeft();
        // Scrolling back to 0 before attaching again shows that attach applies the listener's
        // lastIndex, rather than the view keeping its own offset. The left check shows that
        // attaching does not move the view itself.
        names.scrollTo(0, 0);
        names.attach(detail.scrollListener);
        assertEquals(detail.scrollListener.lastIndex, names.getScrollX());
        assertEquals(left, names.getLeft());
    }
}
