/*
 * Tests the stock module home activity. The first test initialises StockUtils with a user id and
 * sends the "skstock_home_page" jump from a plain activity. It checks that StockMainActivity was
 * started, builds that activity from the same intent, and polls until a TemplateVesselFragment
 * with a view turns up three fragment managers deep. It then expects "行情" in the market title and
 * nav entry, channel id 7 in the configuration request and the two tabs "沪深" and "港股". The second
 * test recreates the activity and expects exactly one MarketFragment.
 */
package com.selroza.stock.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.selroza.stock.utils.StockUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

import app.market.collapse.TemplateVesselFragment;
import app.market.main.MarketFragment;
import standin.StandIn;

/** The stock module home: the host's "skstock_home_page" jump, then the finance_market channel's tabs from the server. */
@RunWith(RobolectricTestRunner.class)
public class StockMainActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        // Set in the class setup, so the property is in place before any test calls
        // StockUtils.onAppInit.
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void homeJumpOpensTheMarketPagerWithTheChannelTabs() throws Exception {
        StockUtils.onAppInit(RuntimeEnvironment.getApplication(), "u1");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        StockUtils.jumpStockPage(from, "{\"t\":\"skstock_home_page\",\"p\":0}");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(StockMainActivity.class.getName(), intent.getComponent().getClassName());

        StockMainActivity activity = Robolectric.buildActivity(StockMainActivity.class, intent).setup().get();
        TemplateVesselFragment vessel = null;
        // Polls up to 200 rounds. Each real 50 ms sleep gives work off the main thread time to
        // finish, and idleFor then moves the main looper's clock 100 ms and runs its due tasks.
        for (int i = 0; i < 200 && vessel == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The market tab's page holds the channel's vessel.
            for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    for (Fragment f : page.getChildFragmentManager().getFragments()) {
                        // A vessel whose view is still null has not built its views yet, so the
                        // search keeps polling until getView returns one.
                        if (f instanceof TemplateVesselFragment && f.getView() != null) {
                            vessel = (TemplateVesselFragment) f;
                        }
                    }
                }
            }
        }

        // Casts the activity's first fragment to MarketFragment, so the test fails there if
        // another fragment comes first.
        MarketFragment market = (MarketFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("行情", market.titleText.getText().toString());
        // The market tab's entry under the pager shows its word.
        assertEquals("行情", market.navTitleView.getText().toString());
        // A positive height shows the nav bar under the pager was actually laid out, not just
        // filled with text.
        assertTrue(market.navLayout.getHeight() > 0);
        String body = StandIn.received("/getConfigurationByChannelId").body;
        // The expected text has a backslash before each quote, so the channel id is matched as it
        // appears escaped inside the request body.
        assertTrue(body, body.contains("\\\"channelId\\\":\\\"7\\\""));
        assertNotNull(vessel);
        assertEquals(Arrays.asList("沪深", "港股"), vessel.tabTitles);
        assertEquals(2, vessel.fragments.size());
    }

    @Test
    public void aTurnedScreenKeepsOneMarketPage() {
        StockUtils.onAppInit(RuntimeEnvironment.getApplication(), "u1");
        ActivityController<StockMainActivity> controller = Robolectric.buildActivity(StockMainActivity.class).setup();
        // recreate destroys the activity and builds it again from saved state, as on a turned
        // screen. A restored MarketFragment plus a newly added one would both appear in the
        // manager.
        controller.recreate();
        // The restored market page stays alone: no second one is laid over it.
        long pages = controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MarketFragment).count();
        assertEquals(1, pages);
    }
}
