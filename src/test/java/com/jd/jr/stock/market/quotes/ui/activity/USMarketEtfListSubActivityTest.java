/*
 * Drives the US ETF flow from category to ETF detail. The main activity is built and polled until
 * its category list loads. The right-hand category name at adapter position 1 is tapped, and the
 * Intent that tap starts is sent through a Parcel before it builds the sub activity. The sub
 * activity's fragments are then polled for the UsEtfListFragment whose categoryId matches. That
 * fragment's first ETF is tapped, and the route recorded in RouterNavigator's postcard field is
 * checked. StockUtils.onAppInit runs before the main activity is built, and postcard is cleared
 * just before the tap whose route it must capture.
 */
package com.jd.jr.stock.market.quotes.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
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

import app.fund.rank.ui.UsEtfListFragment;
import app.stat.report.RouterNavigator;
import app.start.Touch;
import standin.StandIn;
import standin.StandInServer;

/** US ETFs (key gomoreetf): the categories two to a row; a tapped one opens its sub-categories (key etf_list), one tab each, listing its ETFs; a tapped ETF opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class USMarketEtfListSubActivityTest {
    @BeforeClass
    public static void startStandIn() {
        // StandIn.server() is called once for the class, before any activity is built, and the
        // test later reads its received requests. The stock.hashKey system property is likewise
        // set before any activity exists.
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void aTappedCategoryOpensItsTabsWhoseRowsOpenTheirEtf() throws Exception {
        StockUtils.onAppInit(RuntimeEnvironment.getApplication(), "u1"); // the stock part starts (ARouter with it)
        USMarketEtfListMainActivity main = Robolectric.buildActivity(USMarketEtfListMainActivity.class).setup().get();
        // Polls for up to 400 rounds of 50 ms, about 20 seconds. Each round sleeps so work off the
        // main thread can progress, then idles the main looper so posted callbacks run. The loop
        // stops as soon as the adapter holds categories.
        for (int i = 0; i < 400 && main.adapter.getList().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An exact 720 by 1280 measure and layout gives the RecyclerView laid-out children, so
        // findViewHolderForAdapterPosition returns a holder instead of null.
        main.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        main.recyclerView.layout(0, 0, 720, 1280);
        // The main list's row holds two categories side by side; the right one is tapped on its name.
        View row = main.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        TextView name = row.findViewById(R.id.tv_etf_category_name2);
        assertEquals("股票ETF", name.getText().toString());
        Touch.tap(main.recyclerView, name);
        // getNextStartedActivity hands back the Intent the tap started without launching anything.
        // It is null if the tap started no activity.
        Intent started = shadowOf(main).getNextStartedActivity();
        // The extras cross to the new activity as a parcel, as the system hands them on.
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        // Rewinding the parcel to 0 makes createFromParcel read from the start; without it the
        // read would begin after the written data.
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);

        // The sub activity is built from the parcelled copy, so only extras that survive parceling
        // reach it.
        USMarketEtfListSubActivity activity = Robolectric.buildActivity(USMarketEtfListSubActivity.class, delivered).setup().get();
        // The tapped category must yield two tabs. The pager starts on the first, with the tab
        // strip visible and the category name as title.
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.tabLayout.getVisibility());
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals("股票ETF", activity.titleView.getText().toString());
        UsEtfListFragment shown = null;
        // Each round rescans the fragment manager, because the tab's fragment may attach only
        // after the looper runs. The loop continues until the matching fragment is found and its
        // ETF list has filled.
        for (int i = 0; i < 400 && (shown == null || shown.etfAdapter.getList().isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof UsEtfListFragment && "key-大盘".equals(((UsEtfListFragment) f).categoryId)) {
                    shown = (UsEtfListFragment) f;
                }
            }
        }

        assertEquals("SPDR S&P 500", shown.etfAdapter.getList().get(0).name);
        boolean asked = false;
        // Every recorded request is scanned. asked turns true if any call to the ETF-by-category
        // path carried a secondId beginning with key-, and the null check skips requests without a
        // query.
        for (StandInServer.Received r : StandIn.server().received()) {
            asked |= r.path.equals("/usm/etfListByCategory") && r.query != null && r.query.contains("secondId=key-");
        }
        assertTrue(asked);

        // A tap on an ETF's name opens its detail.
        shown.etfList.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        shown.etfList.layout(0, 0, 720, 1280);
        // With postcard cleared first, the value read after the tap can only come from that tap.
        RouterNavigator.getInstance().postcard = null;
        Touch.tap(shown.etfList, shown.etfList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_etf_name));
        Postcard postcard = RouterNavigator.getInstance().postcard;
        assertEquals("/jdRouterGroupMarket/stock_detail", postcard.getPath());
        // The route carries its target inside the key_skip_param string; only the presence of the
        // first ETF's code is checked, not the string's layout.
        assertTrue(postcard.getExtras().getString("key_skip_param").contains("US-SPY"));
    }
}
