/*
 * Covers the stock SDK's navigation entry points once StockUtils.onAppInit has run with a user id.
 * A detail link is expected to leave a postcard on RouterNavigator for
 * "/jdRouterGroupMarket/stock_detail" whose "key_skip_param" extra carries the code.
 * jumpMarketPage is expected to start MarketIndexActivity. A "list" link is expected to leave
 * neither a postcard nor a started activity.
 */
package com.selroza.stock.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.facade.Postcard;
import com.jd.jr.stock.market.ui.activity.MarketIndexActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.start.ShadowDexListing;
import app.stat.report.RouterNavigator;
import standin.StandIn;

/**
 * The host's deep link "jdgp://stock/detail/code=..." goes to the stock detail page's route once the SDK is initialised.
 * The market page (行情, from the apps grid) opens the market home through its route.
 * The test reads the postcard the app hands ARouter.
 */
@RunWith(RobolectricTestRunner.class)
public class StockUtilsDeepLinkTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void aDetailLinkOpensTheStockDetailPageWithItsCode() {
        Application app = RuntimeEnvironment.getApplication();
        StockUtils.onAppInit(app, "u1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The link's path carries key=value segments after "detail": the code, isFigure and name.
        StockUtils.jumpInner(activity, "jdgp://stock/detail/code=SH600000/isFigure=false/name=x");

        // The router's postcard for StockDetailContainerActivity's @Route path, carrying the code.
        Postcard postcard = RouterNavigator.getInstance().postcard;
        assertNotNull(postcard);
        assertEquals("/jdRouterGroupMarket/stock_detail", postcard.getPath());
        String skip = postcard.getExtras().getString("key_skip_param");
        // The link writes the code as "SH600000", and the skip parameter is expected to hold it in
        // the hyphenated form "SH-600000".
        assertTrue(skip, skip.contains("SH-600000"));
    }

    @Test
    public void theMarketPageOpensTheMarketHomeThroughItsRoute() {
        Application app = RuntimeEnvironment.getApplication();
        // Called before onAppInit in this test only, the one that checks a started activity rather
        // than a postcard.
        ShadowDexListing.newProcess();
        StockUtils.onAppInit(app, "u1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        StockUtils.jumpMarketPage(activity);

        assertEquals(MarketIndexActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherLinksOpenNothing() {
        Application app = RuntimeEnvironment.getApplication();
        StockUtils.onAppInit(app, "u1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // RouterNavigator is a shared instance and may still hold a postcard from an earlier test.
        // Clearing it first means a null afterwards shows this link produced none.
        RouterNavigator.getInstance().postcard = null;
        StockUtils.jumpInner(activity, "jdgp://stock/list/code=SH600000");

        assertNull(RouterNavigator.getInstance().postcard);
        // The application's started-activity queue must also be empty, so the link was not handled
        // some other way.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
