package com.jd.jr.stock.market.quotes.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import com.jd.jr.stock.market.quotes.bean.USEtfCategoryBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.fund.rank.ui.UsEtfListFragment;
import standin.StandIn;
import standin.StandInServer;

/** US ETF sub-categories (key etf_list): one tab per category, the chosen one open, listing its ETFs. */
@RunWith(RobolectricTestRunner.class)
public class USMarketEtfListSubActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void opensOnTheChosenCategoryAndListsItsEtfs() throws Exception {
        List<USEtfCategoryBean.SecondaryCategory> categories = new ArrayList<>();
        for (String name : new String[] {"大盘", "科技"}) {
            USEtfCategoryBean.SecondaryCategory category = new USEtfCategoryBean.SecondaryCategory();
            category.name = name;
            category.key = "key-" + name;
            categories.add(category);
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        USMarketEtfListSubActivity.start(from, "股票ETF", "科技", categories);
        Intent started = shadowOf(from).getNextStartedActivity();
        // The extras cross to the new activity as a parcel, as the system hands them on.
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);

        USMarketEtfListSubActivity activity = Robolectric.buildActivity(USMarketEtfListSubActivity.class, delivered).setup().get();
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.tabLayout.getVisibility());
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("股票ETF", activity.titleView.getText().toString());
        UsEtfListFragment shown = null;
        for (int i = 0; i < 400 && (shown == null || shown.etfAdapter.getList().isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof UsEtfListFragment && "key-科技".equals(((UsEtfListFragment) f).categoryId)) {
                    shown = (UsEtfListFragment) f;
                }
            }
        }

        assertEquals("SPDR S&P 500", shown.etfAdapter.getList().get(0).name);
        boolean asked = false;
        for (StandInServer.Received r : StandIn.server().received()) {
            asked |= r.path.equals("/usm/etfListByCategory") && r.query != null && r.query.contains("secondId=key-");
        }
        assertTrue(asked);
    }
}
