/*
 * Runs MainActivity through Activities.setup and checks two behaviours. Clicking each of the five
 * bottom tabs shows the matching fragment and sets currentPosition. An update offer fed straight
 * into UpdateCheckCallback leads, through the confirm dialog, to one DownloadManager request; once
 * that download is reported complete, a view intent typed as an Android package is started. Both
 * tests use idle() to let posted work and background replies settle, and Activities.closeAll after
 * each test closes whatever was opened.
 */
package com.jd.jt2.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.jd.jt2.app.bean.UpdateBean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.time.Duration;

import app.start.Activities;
import app.activity.events.UpdateCheckCallback;
import app.ui.stock.StockWebFragment;
import cn.com.cs.app.R;
import standin.StandIn;

/** The five bottom tabs each open their page; an offered update is downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void closeActivities() {
        Activities.closeAll();
    }

    /**
     * Twenty rounds each advance the main looper by 50 ms and sleep 20 ms: about 1 s of looper
     * time and 0.4 s of wall time, so work from other threads can reach the looper between rounds.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void eachBottomTabOpensItsPage() throws Exception {
        MainActivity main = Activities.setup(MainActivity.class);
        // The ids are in tab order, so array index i must match both currentPosition and the index
        // into fragments; tabDV6 sits at position 2.
        int[] tabs = {R.id.tabDV1, R.id.tabDV2, R.id.tabDV6, R.id.tabDV4, R.id.tabDV5};
        // Walking from the last tab down means tab 0 is clicked while tab 1 is showing, so even
        // the first tab is reached by a real switch.
        for (int i = tabs.length - 1; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            idle();
            assertEquals(i, main.currentPosition);
            assertTrue("tab " + i, main.fragments.get(i).isVisible() && main.fragments.get(i).getView() != null);
        }
        // Position 3 must hold the stock page for this cast to succeed; the check shows its web
        // view was given a URL to load.
        StockWebFragment stock = (StockWebFragment) main.fragments.get(3);
        assertNotNull(shadowOf(stock.webHelper.webView).getLastLoadedUrl());
    }

    @Test
    public void offeredUpdateIsDownloadedAndReachesTheInstaller() throws Exception {
        MainActivity main = Activities.setup(MainActivity.class);
        idle();
        UpdateBean offer = new UpdateBean();
        offer.versionNo = Integer.MAX_VALUE;
        offer.isForceUpdate = "0";
        offer.updateDesc = "修复问题";
        offer.updateAddr = "https://api.example/app.apk";
        // The callback is called directly with the offer as its value, so no version request is
        // needed; the first two arguments are passed as 0.
        new UpdateCheckCallback(main).onValueChanged(0, 0, offer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the latest dialog is the step that must start the download.
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();

        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(downloads);
        assertEquals(1, shadow.getRequestCount());
        // A query with no filter returns every queued download; with exactly one request, the
        // first row is it, and its COLUMN_ID is the id the completion broadcast must carry.
        Cursor queued = downloads.query(new DownloadManager.Query());
        queued.moveToFirst();
        long id = queued.getLong(queued.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
        // Marking the request successful before the broadcast lets the completion handling find it
        // finished.
        shadowOf(shadow.getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The shadow package manager reports that this app may request package installs, so a
        // check for that permission before installing sees it granted.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
        Intent install = shadowOf(main).getNextStartedActivity();
        // Setup or the dialog may have started other activities, so started intents are drained
        // until the first ACTION_VIEW one.
        while (install != null && !Intent.ACTION_VIEW.equals(install.getAction())) {
            install = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("the installer was not asked", install);
        // This MIME type is the standard one for an Android package, the type the system installer
        // handles.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
