/*
 * Drives LoginActivity under Robolectric against the StandIn server and checks two paths. A valid
 * phone and code end in a stored token, a login flag, one LiveEventBus message and a finished
 * screen. A seven-digit phone is refused with a toast before anything is stored, and the close
 * view still finishes the screen. The @After step clears the token and the login flag from
 * AppConfig.cache, so each test starts logged out.
 */
package com.jd.jt2.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.util.AppConfig;
import cn.com.cs.app.R;
import com.jd.jt2.lib.model.EventData;
import com.jeremyliao.liveeventbus.LiveEventBus;
import standin.StandIn;

/** The login every gate opens: phone and SMS code against the main API; the token is stored, the screens are told, and it closes. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @BeforeClass
    public static void startStandIn() {
        // StandIn.server() is called only so the server is running before any activity sends a
        // request; its return value is not needed here.
        StandIn.server();
    }

    @After
    public void logOut() {
        // Removing both keys keeps a passed login from reaching later tests, which read "token"
        // and "user_is_login".
        AppConfig.cache.remove("user_is_login");
        AppConfig.cache.remove("token");
    }

    @Test
    public void phoneAndCodeLogIn() throws Exception {
        List<Object> told = new ArrayList<>();
        // observeForever needs no lifecycle owner, so the listener stays active for the whole test
        // and records each event's data in order; the assertion later expects exactly one entry,
        // "LoginOK".
        LiveEventBus.get("userInfoChange", EventData.class).observeForever(event -> told.add(event.data));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.phoneEditText.setText("13800138000");
        login.codeEditText.setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        // The login reply arrives off the main thread, so each round runs 50 ms of main-looper
        // time and sleeps 50 ms, for at most 200 rounds, stopping as soon as the activity is
        // finishing.
        for (int i = 0; i < 200 && !login.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(login.isFinishing());
        assertEquals("tk-login", AppConfig.cache.decodeString("token"));
        assertTrue(AppConfig.cache.decodeBool("user_is_login", false));
        assertEquals(List.of("LoginOK"), told);
        // The recorded request body must carry both the typed phone and the typed code.
        String body = StandIn.received("/customer/app/login").body;
        assertTrue(body, body.contains("13800138000") && body.contains("123456"));
    }

    @Test
    public void wrongPhoneIsRefusedBeforeAnyRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.phoneEditText.setText("1380013");
        login.codeEditText.setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        // No request is expected, so running the work already posted is enough for the toast to
        // appear.
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content);
        assertEquals(login.getString(R.string.mine_login_correct_phone), toast.getText().toString());
        assertFalse(login.isFinishing());
        // The default "" gives decodeString a value when no token was ever stored, so equality
        // shows that nothing was written.
        assertEquals("", AppConfig.cache.decodeString("token", ""));
        // 关闭 shows beside its icon and closes the login, back to the screen below.
        TextView close = login.findViewById(R.id.icon_close);
        assertEquals("关闭", close.getText().toString());
        // A positive height shows the close view was laid out and visible, not only present in the
        // tree.
        assertTrue(close.getHeight() > 0);
        close.performClick();
        assertTrue(login.isFinishing());
    }
}
