/*
 * Robolectric tests of FeedBackActivity. One test picks a type and enters text, submits, polls
 * until the success toast and reads the recorded feedback request. The other submits blank text
 * and checks that no request was recorded.
 */
package com.jd.jt2.app.activities.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.com.cs.app.R;
import standin.StandIn;
import standin.StandInServer;

/** Feedback sends the chosen type and the text; empty text is refused before any request. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    /**
     * Reads the latest toast's text from its custom view's tv_content, so it throws if no toast
     * has been shown yet.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void feedbackIsSent() throws Exception {
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        page.findViewById(R.id.itemTypeTV2).performClick();
        page.contentEdit.setText("  The chart is blank  ");
        page.findViewById(R.id.submitTV).performClick();
        // Up to 200 rounds of 50 ms looper time and 50 ms sleep wait for this exact toast; toast()
        // is read only after the null check.
        for (int i = 0; i < 200 && (ShadowToast.getLatestToast() == null || !"反馈成功".equals(toast())); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals("反馈成功", toast());
        StandInServer.Received request = StandIn.received("/customer/app/feedback");
        // Body and query are joined and URL-decoded so the check holds wherever the fields were
        // sent. The text must arrive trimmed, and the type from itemTypeTV2 must appear as "2".
        String sent = java.net.URLDecoder.decode(request.body + "&" + request.query, "UTF-8");
        assertTrue(sent, sent.contains("The chart is blank") && !sent.contains("  The chart") && sent.contains("2"));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        // The count of recorded requests is taken before the screen is built, so any request from
        // opening or submitting would change it.
        int before = StandIn.server().received().size();
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        page.contentEdit.setText("   ");
        page.findViewById(R.id.submitTV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("反馈内容不能为空", toast());
        assertEquals(before, StandIn.server().received().size());
    }
}
