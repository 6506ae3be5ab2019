/*
 * Logs a user in through AppConfig.cache and AppApplication's user bean, then opens MemberActivity
 * and drives its MemberFormView. An invalid e-mail must be refused with a toast. A valid one must
 * then post name, phone, e-mail and description to /customer/app/memberapply and finish the
 * activity with result code 102. The @After step removes the login flag and the stored user bean,
 * so other tests start logged out.
 */
package com.jd.jt2.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.UserBean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.main.core.ui.page.member.MemberFragment;
import app.member.view.MemberFormView;
import app.util.AppConfig;
import cn.com.cs.app.R;
import standin.StandIn;
import standin.StandInServer;

/** The membership application form: the e-mail check, then the form posted to MEMBER_APPLY and the result 102. */
@RunWith(RobolectricTestRunner.class)
public class MemberActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void logOut() {
        AppConfig.cache.remove("user_is_login");
        AppConfig.cache.remove("user_bean");
    }

    @Test
    public void formChecksTheEmailThenSubmitsTheApplication() throws Exception {
        // The login flag and user bean are set before the activity is built; the posted name and
        // phone are expected to come from this bean, since the form never types them.
        AppConfig.cache.encode("user_is_login", true);
        UserBean user = new UserBean();
        user.name = "Zhang San";
        user.phone = "13800000000";
        AppApplication.instance.setUserBean(user);
        // Not made visible: the form's keyboard listener resets its spacer on every layout, which the host's frame loop never ends.
        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class).create().start().resume().get();
        // Running 50 ms of posted work lets the fragment build its formView before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        MemberFormView form = ((MemberFragment) activity.fragment).formView;

        form.emailEdit.setText("not-an-email");
        form.submitText.performClick();
        // The toast uses a custom view, so the check reads its tv_content text rather than the
        // toast's own text.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content);
        assertEquals("请输入正确的邮箱", toast.getText().toString());
        // The request count is taken after the refused submit, so growth past it proves the valid
        // submit sent something.
        int before = StandIn.server().received().size();

        form.emailEdit.setText("zs@example.com");
        form.descEdit.setText("fund manager");
        form.submitText.performClick();
        // The reply comes back off the main thread: up to 200 rounds of 50 ms looper time and a 50
        // ms sleep, ending once the activity is finishing.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(activity.isFinishing());
        assertEquals(102, shadowOf(activity).getResultCode());
        StandInServer.Received sent = StandIn.received("/customer/app/memberapply");
        assertTrue(StandIn.server().received().size() > before);
        JSONObject body = JSON.parseObject(sent.body);
        assertEquals("Zhang San", body.getString("name"));
        assertEquals("13800000000", body.getString("phone"));
        assertEquals("zs@example.com", body.getString("userEmail"));
        assertEquals("fund manager", body.getString("applyDesc"));
        // This passes when businessCard is absent or null, since no card was attached to the form.
        assertFalse(body.containsKey("businessCard") && body.getString("businessCard") != null);
    }
}
