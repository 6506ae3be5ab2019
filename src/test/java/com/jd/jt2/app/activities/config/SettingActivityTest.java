/*
 * Robolectric tests of SettingActivity's login-dependent controls: a logout button that is shown
 * and works for a logged-in session and is hidden without one, and a cancellation entry that
 * starts CancellationActivity. Session keys are written to AppConfig.cache before the screen is
 * built.
 */
package com.jd.jt2.app.activities.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jd.jt2.app.activities.CancellationActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppConfig;
import cn.com.cs.app.R;
import standin.StandIn;

/** Settings offer logout only to a logged-in user; logging out forgets the session; the cancellation entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void logOut() {
        // Removing all three keys after each test makes every test start with no session;
        // loggedOutUserIsNotOfferedLogout relies on this, since it writes nothing itself.
        AppConfig.cache.remove("user_is_login");
        AppConfig.cache.remove("token");
        AppConfig.cache.remove("system_user_id");
    }

    @Test
    public void logoutForgetsTheSession() {
        AppConfig.cache.encode("user_is_login", true);
        AppConfig.cache.encode("token", "t1");
        AppConfig.cache.encode("system_user_id", "u7");
        // The session is written before setup so the screen reads it while it is being created.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View logout = settings.findViewById(R.id.submitTV);
        assertEquals(View.VISIBLE, logout.getVisibility());
        // A positive height shows the button was actually laid out, not only flagged VISIBLE.
        assertTrue(logout.getHeight() > 0);
        logout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each read must give its default: false for the login flag and "" for the token and the
        // user id.
        assertFalse(AppConfig.cache.decodeBool("user_is_login", false));
        assertEquals("", AppConfig.cache.decodeString("token", ""));
        assertEquals("", AppConfig.cache.decodeString("system_user_id", ""));
    }

    @Test
    public void loggedOutUserIsNotOfferedLogout() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.submitTV).getVisibility());
    }

    @Test
    public void cancellationEntryShowsItsWordAndOpensItsScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView entry = settings.findViewById(R.id.tvCancellation);
        assertTrue(entry.getHeight() > 0);
        assertEquals("注销账号", entry.getText().toString());
        entry.performClick();
        assertEquals(CancellationActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
