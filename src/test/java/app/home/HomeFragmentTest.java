package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.flash.TypeListFragment;
import app.util.AppConfig;
import cn.com.cs.app.R;
import standin.StandIn;

/** The home tab's channel tabs come from the server; editing them needs a login. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @Test
    public void channelTabsFromTheServerAndEditingAsksForLogin() throws Exception {
        AppConfig.cache.remove("user_is_login");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        for (int i = 0; i < 200 && home.tabLayout.getTabCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(2, home.tabLayout.getTabCount());
        TextView title = home.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.title);
        assertEquals("快讯", title.getText().toString());
        assertTrue(home.tabFragments.get(1) instanceof TypeListFragment);
        assertEquals("004001", home.channels.get(0).funcCode);

        home.getView().findViewById(R.id.addTabIV).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
