package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeFragment;
import standin.StandIn;

/** The start: the manifest's launcher, the first-run agreement accepted in its own dialog, then MainActivity's news tab. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @BeforeClass
    public static void startStandIn() {
        AppStart.server = StandIn.server();
    }

    @After
    public void closeActivities() {
        Activities.closeAll();
    }

    @Test
    public void launcherReachesTheFilledNewsTabOnceTheAgreementIsAccepted() throws Exception {
        AppStart start = new AppStart();
        start.launch();
        start.runUntilSettled();
        assertTrue("the agreement dialog offers 同意", start.tap("同意"));
        start.runUntilSettled();
        // With notifications off, the splash asks to open the system settings first; 取消 goes on.
        if (start.tap("取消")) {
            start.runUntilSettled();
        }

        // A first run opens the login screen over MainActivity; a person backs out of it.
        if (start.top() instanceof LoginActivity) {
            assertTrue(start.screen(start.top()), start.screen(start.top()).contains("[tv_send_code] 发送验证码"));
            start.top().onBackPressed();
            start.runUntilSettled();
        }

        MainActivity main = start.find(MainActivity.class);
        assertNotNull(main);
        assertTrue(AppApplication.isFirstStart(main));
        assertEquals(0, main.currentPosition);
        assertTrue(main.fragments.get(0) instanceof HomeFragment && main.fragments.get(0).isVisible());
        assertTrue(start.screen(main), start.screen(main).contains("[title] 推荐"));
        assertTrue(start.screen(main), start.screen(main).contains("[tabDV1] 资讯") && start.screen(main).contains("[tabDV6] 金牛奖"));
        StandIn.received("/customer/app/homedatalist");
    }
}
