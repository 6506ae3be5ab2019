/*
 * Starts the app from launch through AppStart, gets past the first-run dialogs to MainActivity,
 * and opens the market tab. It then calls the market page's JavaScript bridge as the page's script
 * would, and checks that a stock detail screen opened and that the quote request named the stock.
 * AppStart uses the same server that StandIn records requests on.
 */
package app.ui.stock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jd.jr.stock.market.detail.custom.StockDetailContainerActivity;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.lib.interfaces.JavaScriptInterface;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.AppStart;
import app.util.KeyValueStore;
import standin.StandIn;

/**
 * The market tab (行情) is a web page; its script calls the app's bridge to open native pages. The
 * host's WebView runs no script, so the test calls the bridge as the page would.
 */
@RunWith(RobolectricTestRunner.class)
public class StockWebFragmentTest {
    @BeforeClass
    public static void startStandIn() {
        System.setProperty("stock.hashKey", "stand-in-key");
        AppStart.server = StandIn.server();
    }

    @After
    public void closeActivities() {
        // Closes every activity a test opened, so the next test's AppStart does not find a
        // leftover one on top.
        app.start.Activities.closeAll();
    }

    @Test
    public void theMarketPagesBridgeOpensAStocksDetail() throws Exception {
        AppStart start = new AppStart();
        start.launch();
        start.runUntilSettled();
        start.tap("同意");
        start.runUntilSettled();
        // start.tap reports whether a view with that text was found, so this dialog is dismissed
        // only when it is shown.
        if (start.tap("取消")) {
            start.runUntilSettled();
        }
        // If a login screen comes up at start, backing out of it leaves MainActivity on top for
        // the cast below.
        if (start.top() instanceof LoginActivity) {
            start.top().onBackPressed();
            start.runUntilSettled();
        }
        MainActivity main = (MainActivity) start.top();
        main.tabInfo.performClick();
        start.runUntilSettled();
        // Index 3 of fragments is the market page that tabInfo selects.
        StockWebFragment market = (StockWebFragment) main.fragments.get(3);
        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf(market.webHelper.webView)
                .getJavascriptInterface(KeyValueStore.JS_BRIDGE);

        // cb1 is passed as the callback argument, and the JSON names exchange SH and code 600000;
        // the query check below expects them joined as SH-600000.
        bridge.openStock("cb1", "{\"exchange\":\"SH\",\"code\":\"600000\"}");
        start.runUntilSettled();

        assertTrue(start.top() instanceof StockDetailContainerActivity);
        assertTrue(StandIn.received("/secInfos/query").query.contains("uCodes=SH-600000"));
    }
}
