package app.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.activities.ReasonActivity;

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

/** The VIP tab reads the member status from the server: a rejected application offers its reason (ReasonActivity). */
@RunWith(RobolectricTestRunner.class)
public class VipHomeFragmentTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void closeActivities() {
        Activities.closeAll();
    }

    @After
    public void logOut() {
        AppConfig.cache.remove("user_is_login");
        AppConfig.cache.remove("token");
    }

    @Test
    public void rejectedStatusFromTheServerLeadsToTheReason() throws Exception {
        AppConfig.cache.encode("user_is_login", true);
        AppConfig.cache.encode("token", "t1");
        MainActivity main = Activities.setup(MainActivity.class);
        main.findViewById(R.id.tabDV5).performClick();
        VipHomeFragment vip = (VipHomeFragment) main.fragments.get(4);
        String reject = main.getString(R.string.vip_reject_detail);
        for (int i = 0; i < 200 && (vip.unlockButton == null || !reject.equals(String.valueOf(vip.unlockButton.getText()))); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals("0", vip.vipStatus);
        assertEquals(reject, vip.unlockButton.getText().toString());

        vip.unlockButton.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReasonActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("vipInfo"));
    }
}
