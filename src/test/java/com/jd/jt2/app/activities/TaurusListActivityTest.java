/*
 * Builds TaurusListActivity, reaches the PrizeListView inside its current RenvaViaCommentFragment
 * and polls the main looper until the first tab's gags column has items. It then checks the tabs,
 * the first gag and the gag-list requests the screen sent.
 */
package com.jd.jt2.app.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.taurus.prize.PrizeListView;
import app.taurus.prize.column.GagsColumnFragment;
import c.a.a.a.d.renvavia.RenvaViaCommentFragment;
import standin.StandIn;

/** The Taurus prize list: one tab per prize, the first tab's column asking for that prize's gags. */
@RunWith(RobolectricTestRunner.class)
public class TaurusListActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @Test
    public void showsATabPerPrizeAndTheFirstPrizesGags() throws Exception {
        TaurusListActivity activity = Robolectric.buildActivity(TaurusListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PrizeListView view = ((RenvaViaCommentFragment) activity.currentFragment).commentView;
        // At most 400 rounds of 20 ms sleep plus 50 ms of looper time. The conditions
        // short-circuit, so the cast runs only once a tab exists, and items are read only once the
        // adapter is set.
        for (int i = 0; i < 400 && (view.tabFragments.isEmpty() || ((GagsColumnFragment) view.tabFragments.get(0)).adapter == null
                || ((GagsColumnFragment) view.tabFragments.get(0)).adapter.items.isEmpty()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }

        assertEquals(2, view.tabLayout.getTabCount());
        assertEquals("Prize two", view.tabLayout.getTabAt(1).getText().toString());
        assertEquals("Gag one", ((GagsColumnFragment) view.tabFragments.get(0)).adapter.items.get(0).getTitle());
        JSONObject sent = JSON.parseObject(StandIn.received("/customer/app/taurusgagslist").body);
        assertEquals("3", sent.getString("functionType"));
        // Several requests may reach this path, so objectId "p1" is searched across every recorded
        // request rather than only the one received returns.
        assertEquals(true, StandIn.server().received().stream().anyMatch(r -> r.path.equals("/customer/app/taurusgagslist")
                && "p1".equals(JSON.parseObject(r.body).getString("objectId"))));
    }
}
