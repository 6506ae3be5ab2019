/*
 * Drives the fund flow screen under Robolectric from a route jump to a sorted reload. The jump is
 * handled, and the recorded intent is checked and used to build the activity. The main looper is
 * then polled until the first FundFlowFragment with a view has data. Both rows are checked in the
 * fragment's maps and in a RecyclerView laid out by hand. Finally the change column's sort head is
 * tapped, and the test waits until the StandIn server has recorded a secRank request carrying
 * column=2.
 */
package app.market.fundflow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.ui.activity.FundFlowActivity;
import com.selroza.stock.utils.StockUtils;
import com.weldezo.sk.widget.stocksortview.StockSortView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.jump.UrlRouter;
import app.start.ShadowDexListing;

import standin.StandIn;
import standin.StandInServer;

/** Fund flow (资金流向), opened by a jump to market_fund_flow: the first tab asks mktHs/index/secRank for the flows; its rows show name, change and inflow; its head bar sorts by the change. */
@RunWith(RobolectricTestRunner.class)
public class FundFlowActivityTest {
    @BeforeClass
    public static void startStandIn() {
        // Starting the server once, before any test, lets each request made during the test be
        // read back later through received().
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void firstTabLoadsTheFlowsAndSortsByChange() throws Exception {
        ShadowDexListing.newProcess();
        StockUtils.onAppInit(RuntimeEnvironment.getApplication(), "u1"); // the stock part starts (ARouter with it)
        // A market banner's jump names the route's key.
        UrlRouter.handleUrl(RuntimeEnvironment.getApplication(), "{\"t\":\"market_fund_flow\",\"p\":{\"uCode\":\"SH-600000\"}}", -1);
        // Robolectric records the intent the router asked to start without launching it, so the
        // activity is built from that intent by hand below.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FundFlowActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its fragments
        // are attached before the loop looks for them.
        FundFlowActivity activity = Robolectric.buildActivity(FundFlowActivity.class, intent).setup().get();
        FundFlowFragment first = null;
        // The tab loads in the background. Each pass sleeps 50 ms, drains the main looper and
        // searches the fragment list again, because that list can change between passes. There are
        // at most 200 passes, about ten seconds.
        for (int i = 0; i < 200 && (first == null || first.getDataMap() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            first = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only the first FundFlowFragment whose view exists is taken, so a tab whose view
                // has not been created yet is skipped.
                if (first == null && f instanceof FundFlowFragment && f.getView() != null) {
                    first = (FundFlowFragment) f;
                }
            }
        }

        assertNotNull(first.getDataMap());
        assertEquals(2, first.getDataMap().size());
        assertEquals("浦发银行", first.getSecInfoMap().get(0).getString("name"));
        RecyclerView list = first.requireView().findViewById(R.id.fund_recy);
        // Measuring and laying out the list at a fixed 1080 by 1920 makes the RecyclerView bind
        // its rows into child views, which getChildCount and getChildAt then read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("浦发银行", ((TextView) row.findViewById(R.id.tv_fund_flow_list_item_name)).getText().toString());
        // The change is shown with a sign and two decimals, and the inflow with two decimals.
        assertEquals("+2.34%", ((TextView) row.findViewById(R.id.tv_fund_flow_list_item_range)).getText().toString());
        assertEquals("10.50", ((TextView) row.findViewById(R.id.tv_fund_flow_list_item_income)).getText().toString());
        StockSortView range = first.requireView().findViewById(R.id.con_fund_flow_head_range);
        assertEquals("涨跌幅", range.titleView.getText().toString());
        // The click runs the head view's listener, and idle() then runs whatever it posted to the
        // main looper, so sortType is updated before it is read.
        range.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, first.sortType);
        boolean sorted = false;
        // The reload request is made off the main thread, so the StandIn server's log is polled
        // for up to 100 passes of 50 ms. The |= keeps the flag once any recorded request matches
        // both the path and column=2.
        for (int i = 0; i < 100 && !sorted; i++) {
            Thread.sleep(50);
            for (StandInServer.Received r : StandIn.server().received()) {
                sorted |= r.path.equals("/mktHs/index/secRank") && r.query.contains("column=2");
            }
        }
        assertTrue(sorted);
    }
}
