/*
 * Signs in with a token, opens the channel editor and waits for five display channels, checking
 * that the channel list request carried the token. Tapping the top-right button must finish the
 * activity and send the chosen channel codes to /customer/app/updatechannel.
 */
package com.jd.jt2.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.util.AppConfig;
import cn.com.cs.app.R;
import standin.StandIn;

/** Editing my channels: the lists come from CHANNEL_LIST, 完成 saves the channels before the header to UPDATE_CHANNEL. */
@RunWith(RobolectricTestRunner.class)
public class EditLableActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void logOut() {
        // Removes both keys so later tests start signed out and with no token.
        AppConfig.cache.remove("user_is_login");
        AppConfig.cache.remove("token");
    }

    @Test
    public void savesMyChannelsInOrder() throws Exception {
        AppConfig.cache.encode("user_is_login", true);
        // Set before the activity is built, since the channel request sends this token.
        AppConfig.cache.encode("token", "t1");
        EditLableActivity activity = Robolectric.buildActivity(EditLableActivity.class).setup().get();
        // At most 200 rounds of 50 ms looper time plus 50 ms real sleep, ending once five channels
        // are shown.
        for (int i = 0; i < 200 && activity.displayChannels.size() < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(5, activity.displayChannels.size());
        assertEquals("t1", JSON.parseObject(StandIn.received("/customer/app/channellist").body).getString("token"));

        activity.findViewById(R.id.tv_top_right).performClick();
        // Saving ends with the activity finishing, so the loop waits for that rather than for the
        // request.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(activity.isFinishing());
        JSONObject sent = JSON.parseObject(StandIn.received("/customer/app/updatechannel").body);
        // Only the two codes before the header are sent, in display order, comma-separated with no
        // spaces.
        assertEquals("004001,004002", sent.getString("columns"));
    }
}
