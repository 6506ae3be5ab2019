/*
 * Opens the download zone, waits until the list holds at least two files, and checks the second
 * title and that the request asked for functionType "2". A browser is then registered for the
 * file's URI, a row is created and bound by hand for position 1, and its download area is clicked.
 * The started intent must be a chooser wrapping a view intent for that same URI.
 */
package com.jd.jt2.app.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.adapter.TaurusDownloadAdapter;
import c.a.a.a.d.renvavia.RenvaViaPlayerFragment;
import c.a.a.a.h.taurusdownload.DownLoadZoneView;
import standin.StandIn;

/** The Taurus download zone: the file list (functionType 2); a file row's download opens its first file in a browser chooser. */
@RunWith(RobolectricTestRunner.class)
public class DownLoadZoneActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @Test
    public void listsTheFilesAndOpensAFileInABrowser() throws Exception {
        DownLoadZoneActivity activity = Robolectric.buildActivity(DownLoadZoneActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DownLoadZoneView view = ((RenvaViaPlayerFragment) activity.fragment).playerView;
        // Waits for two items because position 1 is read and bound below.
        for (int i = 0; i < 400 && view.adapter.items.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertEquals("File two", view.adapter.items.get(1).getTitle());
        // The functionType is read as a string, so it must be sent as "2".
        assertEquals("2", JSON.parseObject(StandIn.received("/customer/app/taurusgagslist").body).getString("functionType"));

        // The URI must equal the one the second file's row opens, or the comparison at the end
        // fails.
        Uri file = Uri.parse("http://127.0.0.1:1/two.pdf");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "a.browser";
        browser.activityInfo.name = "a.browser.Main";
        // Robolectric's package manager resolves nothing by default; this makes one activity
        // answer a view intent for the file URI.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, file), browser);
        // The row is made and bound by calling the adapter directly, so no list layout is needed
        // to get a view holder for position 1.
        TaurusDownloadAdapter.DownloadViewHolder row = (TaurusDownloadAdapter.DownloadViewHolder)
                view.adapter.onCreateViewHolder(view.recyclerView, view.adapter.getItemViewType(1));
        view.adapter.onBindViewHolder(row, 1);
        row.downLayout.performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real view intent under EXTRA_INTENT, and its data must be the file
        // URI.
        assertEquals(file, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
    }
}
