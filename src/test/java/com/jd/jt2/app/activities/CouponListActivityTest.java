/*
 * Opens the coupon list, waits for its first load, then checks the first coupon's name, its row's
 * use button and the paging values sent to /customer/app/couponlist.
 */
package com.jd.jt2.app.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.coupon.CouponListView;
import app.vu.CouponListFragment;
import cn.com.cs.app.R;
import standin.StandIn;

/** The coupon list: the first page of /customer/app/couponlist, shown with its name and its use button. */
@RunWith(RobolectricTestRunner.class)
public class CouponListActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @Test
    public void opensWithTheFirstPageOfCoupons() throws Exception {
        CouponListActivity activity = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CouponListView view = ((CouponListFragment) activity.fragment).player;
        // Up to 400 rounds of 20 ms sleep plus 50 ms of looper time, ending once the adapter holds
        // a coupon.
        for (int i = 0; i < 400 && view.adapter.coupons.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }

        assertEquals("Coupon one", view.adapter.coupons.get(0).getCouponName());
        // measure(0, 0) is UNSPECIFIED in both directions, and the layout at 1080 by 1920 makes
        // the list create its first row.
        view.recyclerView.measure(0, 0);
        view.recyclerView.layout(0, 0, 1080, 1920);
        assertEquals("去使用", ((TextView) view.recyclerView.getChildAt(0).findViewById(R.id.tvSubmit)).getText().toString());
        JSONObject sent = JSON.parseObject(StandIn.received("/customer/app/couponlist").body);
        // The first request asks for page 1 with 10 coupons per page.
        assertEquals(1, sent.getIntValue("pageNum"));
        assertEquals(10, sent.getIntValue("pageSize"));
    }
}
