/*
 * Exercises three account screens, each built directly with Robolectric.buildActivity and setup,
 * against responses from StandIn. Main-thread work is advanced with Host.run. The password test
 * also sleeps between steps and polls the list of requests the server received until the user-info
 * update arrives. The bind and forgot-password tests need no server wait: they check the state
 * right after a tap and the intent the tap started. None of the activities built here is closed
 * through Activities.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.config.ChangePwdActivity;
import com.jd.jt2.app.activities.mine.BindPhoneActivity;
import com.jd.jt2.app.activities.mine.ResetPasswordActivity;
import com.jd.jt2.app.activities.mine.ResetPasswordSubmitActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.start.Host;
import cn.com.cs.app.R;
import standin.StandIn;
import standin.StandInServer;

/** Account pages: changing the password sends it, encrypted with the server's key, to the user-info update;
 * binding a phone needs the agreement and then returns to the login; forgot password leads to its submit page. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @BeforeClass
    public static void startStandIn() {
        // Started once for the class, before the first request is sent.
        StandIn.server();
    }

    static void type(android.app.Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void changePasswordPostsToTheUserInfoUpdate() throws Exception {
        ChangePwdActivity page = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        type(page, R.id.phoneET, "13800138000");
        type(page, R.id.codeET, "123456");
        type(page, R.id.pwdET, "Secret#2024");
        page.findViewById(R.id.submitBt).performClick();
        // Polls for up to 200 steps of 50 ms of main-thread time plus a 50 ms sleep, about ten
        // seconds, until any received request has the updateuserinfo path.
        for (int i = 0; i < 200 && StandIn.server().received().stream().noneMatch(r -> r.path.equals("/customer/app/updateuserinfo")); i++) {
            Host.run(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        StandInServer.Received sent = StandIn.received("/customer/app/updateuserinfo");
        // The body is the assertion message, so a failure prints what was sent.
        assertTrue(sent.body, sent.body.contains("\"updateType\":\"2\"") && sent.body.contains("13800138000") && sent.body.contains("123456"));
        // The typed password must not appear as plain text in the body.
        assertFalse(sent.body, sent.body.contains("Secret#2024"));
    }

    @Test
    public void bindPhoneNeedsTheAgreementThenReturnsToLogin() {
        // A LoginActivity is set up first so that a login screen is there for the bind page to
        // return to.
        Robolectric.buildActivity(LoginActivity.class).setup();
        BindPhoneActivity page = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        Host.run(Duration.ofMillis(100));
        type(page, R.id.edit_phone, "13800138000");
        type(page, R.id.edit_phone_code, "123456");
        TextView bind = page.findViewById(R.id.tv_login);
        // With phone and code filled but the agreement unticked, the bind button stays disabled. A
        // single tap on the checkbox enables it.
        assertFalse(bind.isEnabled());
        page.findViewById(R.id.icon_checkbox).performClick();
        assertTrue(bind.isEnabled());
        bind.performClick();
        // Checked right after the click without idling, so finish must be called within the click
        // itself.
        assertTrue(page.isFinishing());
    }

    @Test
    public void forgotPasswordLeadsToItsSubmitPage() {
        ResetPasswordActivity page = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        Host.run(Duration.ofMillis(100));
        // Tapped with no fields filled; the next page is read from this activity's started
        // intents.
        page.findViewById(R.id.tv_next).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ResetPasswordSubmitActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started intent, so the submit page receives its extras.
        ResetPasswordSubmitActivity submit = Robolectric.buildActivity(ResetPasswordSubmitActivity.class, next).setup().get();
        Host.run(Duration.ofMillis(100));
        // The password icon must show this exact icon-font character once the page has loaded.
        assertEquals("\ue6c5", ((TextView) submit.findViewById(R.id.icon_pwd)).getText().toString());
    }
}
