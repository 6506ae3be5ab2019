/*
 * Fills the VIP application form under Robolectric and checks what is sent. A stored user supplies
 * the name and phone, the test types an e-mail and taps submit, then runs Host until the activity
 * finishes. It checks that the body the StandIn server received on the memberapply path holds the
 * e-mail and phone. It also checks that the activity finished with result code 102.
 */
package app.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.MemberActivity;
import com.jd.jt2.app.bean.UserBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.main.core.ui.page.member.MemberFragment;
import app.member.view.MemberFormView;
import app.start.Host;
import standin.StandIn;
import standin.StandInServer;

/** The VIP application form sends the stored user's name and phone with the e-mail and closes with its result. */
@RunWith(RobolectricTestRunner.class)
public class MemberFormViewTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @Test
    public void submitSendsTheApplication() throws Exception {
        Host.install();
        UserBean user = new UserBean();
        user.name = "Li Lei";
        user.phone = "13800138000";
        // The user is stored before the activity is built, so it is already present when the form
        // takes the name and phone from it.
        AppApplication.instance.setUserBean(user);
        MemberActivity page = Robolectric.buildActivity(MemberActivity.class).setup().get();
        // Running Host for 100 ms lets the fragment finish its setup before formView is read from
        // it.
        Host.run(Duration.ofMillis(100));
        MemberFormView form = ((MemberFragment) page.fragment).formView;
        form.emailEdit.setText("li.lei@example.com");
        form.submitText.performClick();
        // Polls up to 200 times, each running Host for 50 ms and sleeping 50 ms, so the reply can
        // arrive and close the page. The loop stops as soon as the activity is finishing.
        for (int i = 0; i < 200 && !page.isFinishing(); i++) {
            Host.run(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        StandInServer.Received sent = StandIn.received("/customer/app/memberapply");
        // The body itself is the assertion message, so a failure shows what was actually sent.
        assertTrue(sent.body, sent.body.contains("li.lei@example.com") && sent.body.contains("13800138000"));
        assertTrue(page.isFinishing());
        assertEquals(102, shadowOf(page).getResultCode());
    }
}
