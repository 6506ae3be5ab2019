/*
 * Robolectric tests of WebContainer, each opened through WebContainer.start from a plain Activity,
 * with the page then built from the intent that call started. They check the loaded address and
 * title, the answer to a cancelled file pick, when the report bridge exposes the device id, and
 * the toast and worker pool after a failed image share. The token in AppConfig.cache is removed
 * after each test so no test sees another's login.
 */
package com.jd.jt2.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import com.jd.jr.autodata.api.QidianAnalysis;
import com.jd.jt2.lib.interfaces.JavaScriptInterface;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import analysis.core.JsBridge;
import app.config.ApiUrls;
import app.start.Host;
import app.util.AppConfig;
import app.util.KeyValueStore;
import app.util2.ThreadPoolManager;
import cn.com.cs.app.R;
import standin.StandIn;

/**
 * The titled web page opens the given address with the user's token added, under the given title. A file pick
 * that the user cancels still answers the page, with nothing picked. An image share with no flash to draw tells
 * the user so, and the worker that found it is free again.
 */
@RunWith(RobolectricTestRunner.class)
public class WebContainerTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void logOut() {
        AppConfig.cache.remove("token");
    }

    @Test
    public void pageLoadsWithTheTokenUnderItsTitle() {
        // The token is stored before the page is built, so the address it loads can carry it.
        AppConfig.cache.encode("token", "t1");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebContainer.start(from, "https://news.example/rules.html?id=5", "Rules");
        Intent intent = shadowOf(from).getNextStartedActivity();
        WebContainer page = Robolectric.buildActivity(WebContainer.class, intent).setup().get();
        // The address already has a query (?id=5), so the token is joined with "&", giving
        // rules.html?id=5&token=t1.
        assertEquals("https://news.example/rules.html?id=5&token=t1", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("Rules", page.titleText.getText().toString());
    }

    @Test
    public void aCancelledFilePickAnswersThePageWithNothing() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebContainer.start(from, "https://news.example/form.html", "Form");
        WebContainer page = Robolectric.buildActivity(WebContainer.class, shadowOf(from).getNextStartedActivity()).setup().get();
        List<Uri[]> answers = new ArrayList<>();
        // answers::add collects each value the page's callback receives, and FilePick supplies the
        // chooser parameters; the picker intent this starts is read back on the next line.
        shadowOf(page.webView).getWebChromeClient().onShowFileChooser(page.webView, answers::add, new FilePick());

        // Returning RESULT_CANCELED with no data must still call the callback exactly once, with
        // null, which the two asserts check.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_CANCELED, null);

        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    @Test
    public void theReportBridgeGivesTheDeviceIdToTheAppsOwnPagesAlone() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebContainer.start(from, "https://news.example/rules.html", "Rules");
        WebContainer page = Robolectric.buildActivity(WebContainer.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // initTraceWebview is called here so the ReportH5Object interface is present on the
        // WebView for the lookup below.
        QidianAnalysis.getInstance(page).initTraceWebview(page.webView);
        JsBridge bridge = (JsBridge) shadowOf(page.webView).getJavascriptInterface("ReportH5Object");

        // Before any app page is loaded the report info must not contain deviceid; loading an
        // address under ApiUrls.H5 must make the same bridge include it.
        assertFalse(bridge.getQDReportInfos(), bridge.getQDReportInfos().contains("deviceid"));
        page.webView.loadUrl(ApiUrls.H5 + "/rules.html");
        assertTrue(bridge.getQDReportInfos(), bridge.getQDReportInfos().contains("deviceid"));
    }

    @Test
    public void anImageShareWithNoFlashShowsItsToastAndFreesTheWorker() throws InterruptedException {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebContainer.start(from, "https://news.example/flash.html", "Flash");
        WebContainer page = Robolectric.buildActivity(WebContainer.class, shadowOf(from).getNextStartedActivity()).setup().get();
        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf(page.webView).getJavascriptInterface(KeyValueStore.JS_BRIDGE);
        // The ThreadPoolManager executor is read so the test can tell when the share's worker is
        // no longer active.
        ThreadPoolExecutor pool = ThreadPoolManager.getInstance().executor;

        bridge.share("c1", "{\"type\":\"image\"}");
        // Host.await returns once exactly one toast has been shown and the pool reports no active
        // thread.
        Host.await(() -> ShadowToast.shownToastCount() == 1 && pool.getActiveCount() == 0);

        assertEquals("分享失败，请稍后重试！", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString());
        assertEquals(0, pool.getActiveCount());
    }

    /** What a page's file input asks the WebView for. */
    static final class FilePick extends WebChromeClient.FileChooserParams {
        @Override public int getMode() { return MODE_OPEN; }
        @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
        @Override public boolean isCaptureEnabled() { return false; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        /**
         * The picker intent is GET_CONTENT for images, matching getAcceptTypes.
         */
        @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
    }
}
