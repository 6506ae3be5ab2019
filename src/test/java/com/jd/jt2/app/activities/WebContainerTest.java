package com.jd.jt2.app.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppConfig;

/** The titled web page opens the given address with the user's token added, under the given title. */
@RunWith(RobolectricTestRunner.class)
public class WebContainerTest {
    @After
    public void logOut() {
        AppConfig.cache.remove("token");
    }

    @Test
    public void pageLoadsWithTheTokenUnderItsTitle() {
        AppConfig.cache.encode("token", "t1");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WebContainer.start(from, "https://news.example/rules.html?id=5", "Rules");
        Intent intent = shadowOf(from).getNextStartedActivity();
        WebContainer page = Robolectric.buildActivity(WebContainer.class, intent).setup().get();
        assertEquals("https://news.example/rules.html?id=5&token=t1", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("Rules", page.titleText.getText().toString());
    }
}
