/*
 * Checks phone and SMS-code login on the user-centre gateway against StandIn. The test builds
 * LoginByPhoneActivity, idles the main looper so the fragment tagged TAG is in place, and fills
 * phone and code. It ticks the agreement, which enables the button, then taps login and waits
 * while the progress bar shows. It then checks that the page finished, that the cache holds the
 * logged-in flag and user id, and what the mobileLogin request carried. logOut clears the two
 * cache keys after each test.
 */
package app.login.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.jd.jt2.app.activities.mine.LoginByPhoneActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.login.fragment.LoginFragment;
import app.util.AppConfig;
import standin.StandIn;

/** Phone and SMS-code login on the user-centre gateway: the agreement must be ticked; the session is stored. */
@RunWith(RobolectricTestRunner.class)
public class LoginPhoneViewTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void logOut() {
        AppConfig.cache.remove("user_is_login");
        AppConfig.cache.remove("system_user_id");
    }

    @Test
    public void agreedPhoneAndCodeLogIn() throws Exception {
        LoginByPhoneActivity page = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        // Lets the fragment added during setup settle before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        LoginPhoneView view = ((LoginFragment) page.getSupportFragmentManager()
                .findFragmentByTag(LoginByPhoneActivity.TAG)).codeView;
        view.phoneInput.setText("13800138000");
        view.codeInput.setText("654321");
        assertFalse("the login waits for the agreement", view.loginButton.isEnabled());
        view.checkboxIcon.performClick();
        assertTrue(view.loginButton.isEnabled());
        view.loginButton.performClick();
        // Waits while the progress bar shows, for up to about ten seconds of 50 ms steps of looper
        // and real time.
        for (int i = 0; i < 200 && view.progressBar.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // One more idle runs tasks posted as the progress bar hides, such as finishing the page.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertTrue(AppConfig.cache.decodeBool("user_is_login", false));
        assertEquals("u7", AppConfig.cache.decodeString("system_user_id"));
        String body = StandIn.received("/gateway/api/jtzx/app/v1/uc/n/mobileLogin").body;
        // Both the phone number and the typed code must appear in the request body.
        assertTrue(body, body.contains("13800138000") && body.contains("654321"));
    }
}
