/*
 * Covers the flow from the ETF filter to the results and then to one ETF's detail. The filter
 * activity is polled until its adapter has items, its first range row is checked and a choice in
 * the second row is tapped. Clicking the title bar titled with the done label must then route to
 * etf_result with both the choice and the range maximum in key_skip_param. Those extras build the
 * result activity, whose ETFSerch request and first row are checked. A tap on that row's name must
 * then route to the stock detail path. findTitle finds the title bar by a depth-first walk of the
 * view tree.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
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
import app.ui.titlebar.TitleBar2;
import standin.StandIn;

/** US ETF filter (key etf_filter): the server's ranges and choices, a choice tapped, "完成" hands them to etf_result, which lists the matches. */
@RunWith(RobolectricTestRunner.class)
public class USMarketEtfFilterActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Before
    public void startStockPart() {
        // Initialised before each test so both router navigations in the test have a router to
        // record through.
        StockUtils.onAppInit(RuntimeEnvironment.getApplication(), "u1");
    }

    @Test
    public void chosenFiltersGoToTheResultPage() throws Exception {
        USMarketEtfFilterActivity activity = Robolectric.buildActivity(USMarketEtfFilterActivity.class).setup().get();
        // The loop polls up to 400 times at 50 ms until the filter choices from the server reach
        // the adapter.
        for (int i = 0; i < 400 && activity.adapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 5000);
        View range = activity.recyclerView.getChildAt(0);
        assertEquals("市值", ((TextView) range.findViewById(R.id.tv_range_item_title)).getText().toString());
        assertEquals("1000", ((TextView) range.findViewById(R.id.tv_range_item_max)).getText().toString());
        // scrollToPosition only records the target. The second measure and layout apply it, so
        // findViewHolderForAdapterPosition(1) returns a holder instead of null.
        activity.recyclerView.scrollToPosition(1);
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 5000);
        View choice = activity.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        Touch.tap(activity.recyclerView, choice.findViewById(R.id.tvYes));

        // Cleared right before the click, so assertNotNull proves that this click navigated.
        RouterNavigator.getInstance().postcard = null;
        // If no title bar carries that title, findTitle returns null and this line throws.
        findTitle(activity.getWindow().getDecorView(), "完成").performClick();
        Postcard postcard = RouterNavigator.getInstance().postcard;
        assertNotNull(postcard);
        assertEquals("/jdRouterGroupMarket/etf_result", postcard.getPath());
        String skip = postcard.getExtras().getString("key_skip_param");
        // The regex allows any run of backslashes and quotes on both sides of the colon. So
        // defaultStr matches 1 whether the JSON inside the skip parameter is escaped or not; for
        // example, \"defaultStr\":\"1\" matches.
        assertTrue(skip, skip.matches(".*defaultStr[\\\\\"]*:[\\\\\"]*1.*") && skip.contains("1000"));
        activity.finish();

        // The result page (key etf_result) asks for the ETFs matching those filters.
        USMarketEtfFilterListActivity results = Robolectric.buildActivity(USMarketEtfFilterListActivity.class,
                new Intent().putExtras(postcard.getExtras())).setup().get();
        // Waits, in the same 400 by 50 ms scheme, for the result activity's search reply to fill
        // its adapter.
        for (int i = 0; i < 400 && results.adapter.getList().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Invesco QQQ", results.adapter.getList().get(0).name);
        // The query is URL-decoded so the JSON filter it carries can be matched as literal text.
        String query = java.net.URLDecoder.decode(StandIn.received("/usstock/ETFSerch").query, "UTF-8");
        assertTrue(query, query.contains("result={") && query.contains("\"defaultStr\":\"1\""));

        // A tap on a result's name opens that ETF's detail.
        results.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        // A manual layout at 720 by 1280 gives position 0 a view holder for the tap.
        results.recyclerView.layout(0, 0, 720, 1280);
        // Cleared again, so the postcard left by the done click cannot satisfy the detail check.
        RouterNavigator.getInstance().postcard = null;
        Touch.tap(results.recyclerView, results.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_etf_name));
        assertEquals("/jdRouterGroupMarket/stock_detail", RouterNavigator.getInstance().postcard.getPath());
        assertTrue(RouterNavigator.getInstance().postcard.getExtras().getString("key_skip_param").contains("US-QQQ"));
    }

    /**
     * Searches depth-first, visiting children in index order, and returns the first TitleBar2
     * whose titleView text equals text, or null if none does. A TitleBar2 with a different title
     * is still searched into when it is a ViewGroup.
     */
    private static TitleBar2 findTitle(View view, String text) {
        if (view instanceof TitleBar2 && text.equals(((TitleBar2) view).titleView.getText().toString())) {
            return (TitleBar2) view;
        }
        // A view that is not a ViewGroup ends this branch of the search.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar2 found = findTitle(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
