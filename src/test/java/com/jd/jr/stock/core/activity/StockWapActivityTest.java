package com.jd.jr.stock.core.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.ApiUrls;
import standin.StandIn;

/** The stock web page: a topic posted from the page comes back to the page's callback as the text the user wrote. */
@RunWith(RobolectricTestRunner.class)
public class StockWapActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void aPostedTopicWithAQuoteReachesThePagesCallbackWhole() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockWapActivity.class)
                .putExtra("wapTitle", "话题").putExtra("wapUrl", ApiUrls.H5 + "/topic.html");
        StockWapActivity page = Robolectric.buildActivity(StockWapActivity.class, intent).setup().get();
        page.jsCallNative("{\"t\":\"post_new_topic\",\"ex\":{\"callback\":\"posted\"}}");

        page.onActivityResult(9074, Activity.RESULT_OK, new Intent().putExtra("bean", "it's"));
        shadowOf(Looper.getMainLooper()).idle();

        android.webkit.WebView view = (android.webkit.WebView) page.webFragment.webView.getView();
        assertEquals("javascript:posted(\"it\\u0027s\")", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void aTitleColorThePageCannotNameLeavesTheTitleAsItWas() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockWapActivity.class)
                .putExtra("wapTitle", "话题").putExtra("wapUrl", ApiUrls.H5 + "/topic.html");
        StockWapActivity page = Robolectric.buildActivity(StockWapActivity.class, intent).setup().get();
        int before = ((ColorDrawable) page.titleLayout.getBackground()).getColor();

        page.webFragment.webView.getJsBridge().jsSetTitleColor("");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before, ((ColorDrawable) page.titleLayout.getBackground()).getColor());
    }
}
