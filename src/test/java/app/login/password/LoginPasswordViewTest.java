/*
 * Checks password login on the user-centre gateway against StandIn. open builds
 * LoginByPasswordActivity, idles the main looper so the fragment added during setup is in place,
 * and returns the view held by the fragment tagged LoginByPasswordActivity.TAG. The login test
 * subscribes to userInfoChange before tapping, then waits while the progress bar shows. It checks
 * the cache state, the events received and the request body. logOut clears the two cache keys
 * after each test, so every test starts logged out.
 */
package app.login.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jd.jt2.app.activities.mine.LoginByPasswordActivity;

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

import app.main.core.ui.page.account.password.view.PasswordLoginFragment;
import app.util.AppConfig;
import cn.com.cs.app.R;
import com.jd.jt2.lib.model.EventData;
import com.jeremyliao.liveeventbus.LiveEventBus;
import standin.StandIn;

/** Password login on the user-centre gateway: the login, then the session refresh, store the user as logged in and tell the screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginPasswordViewTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void logOut() {
        // AppConfig.cache lives for the whole test run, so without this a login would carry into
        // the next test.
        AppConfig.cache.remove("user_is_login");
        AppConfig.cache.remove("system_user_id");
    }

    private static LoginPasswordView open() {
        LoginByPasswordActivity page = Robolectric.buildActivity(LoginByPasswordActivity.class).setup().get();
        // Runs the tasks posted during setup, so findFragmentByTag finds the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return ((PasswordLoginFragment) page.getSupportFragmentManager()
                .findFragmentByTag(LoginByPasswordActivity.TAG)).loginPasswordView;
    }

    @Test
    public void phoneAndPasswordLogIn() throws Exception {
        List<Object> told = new ArrayList<>();
        // Registered before the click so the post made on login is not missed. observeForever
        // delivers events regardless of any lifecycle state.
        LiveEventBus.get("userInfoChange", EventData.class).observeForever(event -> told.add(event.data));
        LoginPasswordView view = open();
        view.phoneInput.setText("13800138000");
        view.passwordInput.setText("Secret#2024");
        view.loginButton.performClick();
        // Waits while the progress bar shows, for up to about ten seconds, advancing main-looper
        // time and real time by 50 ms each step.
        for (int i = 0; i < 200 && view.progressBar.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(AppConfig.cache.decodeBool("user_is_login", false));
        assertEquals("u7", AppConfig.cache.decodeString("system_user_id"));
        // Exactly one event with data "LoginOK", so a second post would fail the test.
        assertEquals(List.of("LoginOK"), told);
        String body = StandIn.received("/gateway/api/jtzx/app/v1/uc/n/appUserLogin").body;
        assertTrue(body, body.contains("13800138000") && body.contains("agreement"));
    }

    @Test
    public void emptyPasswordIsRefused() {
        LoginPasswordView view = open();
        view.phoneInput.setText("13800138000");
        view.loginButton.performClick();
        // The toast uses a custom layout, so its text is read from tv_content, not from the
        // standard message view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content);
        assertEquals(view.getResources().getString(R.string.login_password_hint), toast.getText().toString());
        // The progress bar stays GONE, showing no login was started.
        assertEquals(View.GONE, view.progressBar.getVisibility());
    }
}
