/*
 * A Robolectric test that starts the stock module and builds the AH list activity. It waits until
 * the adapter has rows, lays out the list and checks the first row's rate text. It then taps the
 * row's name and expects RouterNavigator's recorded postcard to point at the stock detail path,
 * with a skip parameter naming the H-share code.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.jd.jr.stock.market.R;
import com.selroza.stock.utils.StockUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.stat.report.RouterNavigator;
import app.start.Touch;
import standin.StandIn;

/** The AH list (key ahlist): each company's A and H quotes and premium; a tapped row opens its H share. */
@RunWith(RobolectricTestRunner.class)
public class HKMarketAHTopActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void aTappedRowOpensItsHShare() throws Exception {
        // This must run before the activity is built, because the row tap navigates through the
        // router this call sets up.
        StockUtils.onAppInit(RuntimeEnvironment.getApplication(), "u1"); // the stock part starts (ARouter with it)
        HKMarketAHTopActivity activity = Robolectric.buildActivity(HKMarketAHTopActivity.class).setup().get();
        // The loop runs up to 400 rounds of 50 ms. Each round idles the main looper so posted
        // replies can reach the adapter.
        for (int i = 0; i < 400 && activity.adapter.getList().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The list is measured and laid out at 720 by 1280 by hand, so getChildAt(0) returns a
        // bound first row rather than null.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 720, 1280);
        View row = activity.recyclerView.getChildAt(0);
        assertEquals("+12.50%", ((TextView) row.findViewById(R.id.tv_item_rate)).getText().toString());

        // Clearing the recorded postcard first means the check below only sees a navigation caused
        // by this tap.
        RouterNavigator.getInstance().postcard = null;
        Touch.tap(activity.recyclerView, row.findViewById(R.id.tv_item_name));
        Postcard postcard = RouterNavigator.getInstance().postcard;
        assertEquals("/jdRouterGroupMarket/stock_detail", postcard.getPath());
        assertTrue(postcard.getExtras().getString("key_skip_param").contains("HK-02318"));
        activity.finish();
    }
}
