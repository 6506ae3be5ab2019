package com.jd.jr.stock.core.reader;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.start.Host;
import standin.StandIn;

/** The file page: it downloads the file its link names and shows it, closing the spinner. */
@RunWith(RobolectricTestRunner.class)
public class FileDisplayActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void closeActivities() {
        app.start.Activities.closeAll();
    }

    @Test
    public void aFileTheServerDoesNotHaveClosesTheSpinner() throws Exception {
        // The stand-in has no such file and answers 404.
        Intent intent = new Intent().putExtra("key_skip_param",
                "{\"p\":\"" + StandIn.server().baseUrl() + "/notice/none.pdf\",\"n\":\"公告\"}");
        FileDisplayActivity page = Robolectric.buildActivity(FileDisplayActivity.class, intent).setup().get();
        Host.await(() -> page.loadingView.getVisibility() == View.GONE);

        assertEquals(View.GONE, page.loadingView.getVisibility());
    }
}
