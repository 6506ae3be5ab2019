package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.LivePlayBackActivity;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.activities.NoActionBarWebContainer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.home.HomeFragment;
import app.util.KeyValueStore;
import cn.com.cs.app.R;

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

    /**
     * The way in from the start by touch, on a phone of 360 by 740 dp: each control a user touches on the way
     * shows on the screen, is not 0 px, and takes the finger's touch.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void eachControlOnTheWayInShowsAndTakesItsTouch() throws Exception {
        // A first run: the login opens over MainActivity (the store outlives a test in this JVM).
        KeyValueStore.cache.removeValueForKey("GuideIsShow");
        AppStart start = new AppStart();
        start.launch();
        start.runUntilSettled();
        touch(start, "同意");
        if (AppStart.find(top(start), "取消") != null) {
            touch(start, "取消");
        }

        assertTrue(start.top() instanceof LoginActivity);
        for (String control : new String[] {"发送验证码", "登录", "密码登录"}) {
            onScreen(control, AppStart.find(top(start), control));
        }
        touch(start, "关闭");

        MainActivity main = start.find(MainActivity.class);
        assertNotNull(start.screen(start.top()), main);
        // Each tab's page, and on it one control that opens the next screen, then back.
        TextView[] tabs = {main.tabVideo, main.tabGold, main.tabInfo, main.tabVip, main.tabNews};
        int[] positions = {1, 2, 3, 4, 0};
        String[] controls = {"往期回放", "更多直播", null, "解锁会员权益", "Test news one"};
        Class<?>[] opens = {LivePlayBackActivity.class, LivePlayBackActivity.class, null, LoginActivity.class, NoActionBarWebContainer.class};
        for (int i = 0; i < tabs.length; i++) {
            String name = tabs[i].getText().toString();
            touch(start, name, tabs[i]);
            assertEquals(name, positions[i], main.currentPosition);
            View page = main.fragments.get(positions[i]).getView();
            onScreen(name + "'s page", page);
            if (controls[i] == null) {
                // The market page is a web page, in a frame that takes the page.
                onScreen(name + "'s web frame", page.findViewById(R.id.frame_stock));
            } else {
                touch(start, controls[i]);
                assertTrue(start.screen(start.top()), opens[i].isInstance(start.top()));
                start.top().onBackPressed();
                start.runUntilSettled();
                assertEquals(main, start.top());
            }
        }
    }

    static View top(AppStart start) {
        List<View> roots = AppStart.roots(start.top());
        return roots.get(roots.size() - 1);
    }

    /** A finger's touch on the control showing this text on the topmost window, once it is seen to show. */
    static void touch(AppStart start, String text) throws InterruptedException {
        touch(start, text, AppStart.find(top(start), text));
    }

    static void touch(AppStart start, String name, View control) throws InterruptedException {
        onScreen(name, control);
        Touch.tap(control.getRootView(), control);
        start.runUntilSettled();
    }

    static void onScreen(String name, View view) {
        assertNotNull(name + " shows", view);
        assertTrue(name + " is " + view.getWidth() + "x" + view.getHeight() + " px", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        assertTrue(name + " lies at " + at[0] + "," + at[1] + " off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= screen.widthPixels && at[1] + view.getHeight() <= screen.heightPixels);
    }
}
