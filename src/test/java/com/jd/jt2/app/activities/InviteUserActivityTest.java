/*
 * Clears the known invitation code, opens the invite screen and waits for the invite list; the
 * title, invited count, two items and the code INV1 sent to /customer/app/inviteinfo show the code
 * was fetched first, then used.
 */
package com.jd.jt2.app.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.ApiUrls;
import app.invite.user.InviteUserView;
import app.ui.vu.VuPlayerFragment;
import standin.StandIn;

/** Invite friends: without a known invitation code the config check fetches it, then the invite info for that code. */
@RunWith(RobolectricTestRunner.class)
public class InviteUserActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @Test
    public void fetchesTheCodeThenShowsTheInviteActivity() throws Exception {
        // A null code makes the screen fetch one before asking for the invite info.
        ApiUrls.recommendCode = null;
        InviteUserActivity activity = Robolectric.buildActivity(InviteUserActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        InviteUserView view = ((VuPlayerFragment) activity.fragment).vuPlayerView;
        // Up to 400 rounds of 20 ms sleep plus 50 ms of looper time, ending once the list has
        // items.
        for (int i = 0; i < 400 && view.adapter.items.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }

        assertEquals("Invite prize", view.titleView.getText().toString());
        assertEquals("我已邀请 3人", view.invitationNumView.getText().toString());
        assertEquals(2, view.adapter.items.size());
        // INV1 is the code the fetch returned, so the invite request used it.
        assertEquals("INV1", JSON.parseObject(StandIn.received("/customer/app/inviteinfo").body).getString("invitationCode"));
    }
}
