/*
 * Exercises three ranking screens through one shared flow. Each test opens an activity with a skip
 * parameter, waits for rows and checks the sort value in the first request. It then taps the 涨跌幅
 * header and waits for a request with the opposite value. Last it taps the first row's name and
 * reads the Postcard that RouterNavigator holds. Each test passes its own request path, sort keys,
 * name view id and expected code, then checks that the activity's own sort field holds the second
 * order.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.jd.jr.stock.market.R;
import com.selroza.stock.utils.StockUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.stat.report.RouterNavigator;
import app.start.AppStart;
import app.start.Touch;
import standin.StandIn;

/** The rankings opened by their keys: the header's 涨跌幅 asks for the other order; a tapped row opens its stock or industry. */
@RunWith(RobolectricTestRunner.class)
public class ChangeTopListsTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    private static <T extends Activity> T open(Class<T> type, String param) {
        // Starts the stock module before every build, because the rows route through ARouter;
        // setup() runs the activity through create, start and resume before it is returned.
        StockUtils.onAppInit(RuntimeEnvironment.getApplication(), "u1"); // the stock part starts (ARouter with it)
        return Robolectric.buildActivity(type, new Intent().putExtra("key_skip_param", param)).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Sleeps 50 ms and drains the main looper up to 400 times, about 20 s, and returns early
        // once done is true; a timeout does not fail here, so the assertions that follow report
        // it.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The first request asks for one order; a tap on the header's 涨跌幅 asks for the other; a tap on the first
     * row's name leads the router to the detail of that row's code.
     */
    private static void sortsThenOpens(Activity activity, String path, String first, String other,
                                       RecyclerView list, int nameId, String code) throws InterruptedException {
        // Before the header tap, the query recorded at path must hold the first sort value.
        assertTrue(StandIn.received(path).query.contains(first));
        View page = activity.getWindow().getDecorView();
        Touch.tap(page, AppStart.find(page, "涨跌幅"));
        // Succeeds only once the header tap has produced a new request at path carrying the
        // opposite value.
        waitFor(() -> StandIn.received(path).query.contains(other));

        // An exact 720 × 1280 measure and layout makes RecyclerView bind its first rows, so
        // getChildAt(0) exists for the tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Clearing the field first means the read below can only see the Postcard from this tap,
        // not one left over from an earlier test.
        RouterNavigator.getInstance().postcard = null;
        Touch.tap(list, list.getChildAt(0).findViewById(nameId));
        Postcard postcard = RouterNavigator.getInstance().postcard;
        assertEquals("/jdRouterGroupMarket/stock_detail", postcard.getPath());
        // The route is stock_detail in every case; only the code inside the skip parameter tells
        // the rows apart.
        assertTrue(postcard.getExtras().getString("key_skip_param").contains(code));
    }

    @Test
    public void hkRankTurnsItsOrderAndARowOpensItsStock() throws Exception {
        HKMarketChangeTopActivity activity = open(HKMarketChangeTopActivity.class, "{\"t\":\"hk_rank\",\"p\":\"2\"}");
        waitFor(() -> !activity.adapter.getList().isEmpty());
        // hk_rank starts with sort=2, the header turns it to sort=1, and 1 is then expected in
        // sortOrder.
        sortsThenOpens(activity, "/stock/rankList/changeRange", "sort=2", "sort=1", activity.recyclerView,
                R.id.tv_item_name, "HK-00700");
        assertEquals(1, activity.sortOrder);
        activity.finish();
    }

    @Test
    public void usRankingTurnsItsOrderAndARowOpensItsStock() throws Exception {
        USMarketChangeTopListActivity activity = open(USMarketChangeTopListActivity.class, "{\"t\":\"gousranklist\",\"p\":\"1\"}");
        waitFor(() -> !activity.adapter.getList().isEmpty());
        // The US ranking goes from sort=4 to sort=3, and the value lands in sortColumn rather than
        // sortOrder.
        sortsThenOpens(activity, "/usstockdetail/usStocks.html", "sort=4", "sort=3", activity.recyclerView,
                R.id.tv_market_single_stock_item_name, "US-AAPL");
        assertEquals(3, activity.sortColumn);
        activity.finish();
    }

    @Test
    public void leadingIndustriesTurnTheirOrderAndARowOpensItsIndustry() throws Exception {
        MarketChangeTopIndustryActivity activity = open(MarketChangeTopIndustryActivity.class, "{\"t\":\"gobklist\",\"p\":\"2\"}");
        waitFor(() -> !activity.adapter.getList().isEmpty());
        // Industries send sortWord=desc, then asc after the tap, which leaves sortOrder at 1; the
        // tapped row opens stock_detail with the industry's own code.
        sortsThenOpens(activity, "/usm/getTopBlockWithSort", "sortWord=desc", "sortWord=asc", activity.recyclerView,
                R.id.tv_market_change_top_industry_item_name, "SH-881121");
        assertEquals(1, activity.sortOrder);
        activity.finish();
    }
}
