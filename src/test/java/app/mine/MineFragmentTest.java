package app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.MineNewActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.start.Activities;
import app.util.AppConfig;
import cn.com.cs.app.R;
import standin.StandIn;
import standin.StandInServer;

/** "Mine" shows the logged-in user from the server; its member rows send a logged-out user to the login. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void logOut() {
        Activities.closeAll();
        AppConfig.cache.remove("user_is_login");
        AppConfig.cache.remove("token");
    }

    private static MineFragment open() {
        MineNewActivity page = Activities.setup(MineNewActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return (MineFragment) page.fragment;
    }

    @Test
    public void showsTheLoggedInUser() throws Exception {
        AppConfig.cache.encode("user_is_login", true);
        AppConfig.cache.encode("token", "t1");
        MineFragment mine = open();
        for (int i = 0; i < 200 && !"Li Lei".equals(String.valueOf(mine.nameTV.getText())); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals("Li Lei", mine.nameTV.getText().toString());
        assertEquals("13800138000", AppApplication.instance.getUserBean().phone);
        StandInServer.Received request = StandIn.received("/customer/app/userinfo");
        assertTrue(request.body + request.query, (request.body + request.query).contains("t1"));
    }

    @Test
    public void memberRowSendsALoggedOutUserToLogin() {
        MineFragment mine = open();
        mine.getView().findViewById(R.id.feedbackll).performClick();
        Intent next = shadowOf(mine.requireActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
