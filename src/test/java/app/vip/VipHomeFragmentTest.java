/*
 * Opens MainActivity with a login token in AppConfig.cache, switches to the VIP tab, and waits for
 * VipHomeFragment to fill from the StandIn server. The member tests rewrite the server's
 * vipinfo.json, and viplivelist.json, on disk before the page asks for them. They restore the
 * saved bytes in finally, so other tests read the original replies. Two After methods close every
 * activity and remove the login keys, so each test starts logged out with no screen open.
 */
package app.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.activities.MusicDetailActivity;
import com.jd.jt2.app.activities.MusicListActivity;
import com.jd.jt2.app.activities.ReasonActivity;
import com.jd.jt2.app.activities.WebContainer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.start.Activities;
import app.start.Host;
import app.start.Touch;
import app.util.AppConfig;
import cn.com.cs.app.R;
import standin.StandIn;

/** The VIP tab reads the member status from the server: a rejected application offers its reason (ReasonActivity); a member's touches reach 舆情, the audio rows and 更多, and the lives show their titles, the new ones after a pull-down. */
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
        // Up to 200 rounds, each advancing the main looper 50 ms and sleeping 50 ms (about ten
        // seconds of real time), until the unlock button exists and shows the reject text. The
        // button is null until the fragment has built its view.
        for (int i = 0; i < 200 && (vip.unlockButton == null || !reject.equals(String.valueOf(vip.unlockButton.getText()))); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals("0", vip.vipStatus);
        assertEquals(reject, vip.unlockButton.getText().toString());

        vip.unlockButton.performClick();
        // The click must start ReasonActivity carrying a vipInfo extra.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReasonActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("vipInfo"));
    }

    @Test
    public void membersTouchesOpenTheirScreensAndTheLivesShowTheirTitles() throws Exception {
        AppConfig.cache.encode("user_is_login", true);
        AppConfig.cache.encode("token", "t1");
        // The reply file is located on the class path and edited in place before MainActivity is
        // built, so the page's first request reads the member status.
        File vipInfo = new File(StandIn.class.getResource("/standin-data/customer/app/vipinfo.json").toURI());
        byte[] rejected = Files.readAllBytes(vipInfo.toPath());
        // Status 1 replaces the rejected reply with a member's.
        Files.write(vipInfo.toPath(), "{\"code\":\"0\",\"msg\":\"\",\"info\":{\"status\":\"1\"},\"url\":\"http://127.0.0.1:1/s?p=\"}".getBytes());
        MainActivity main;
        VipHomeFragment vip;
        try {
            main = Activities.setup(MainActivity.class);
            View screen = main.getWindow().getDecorView();
            Touch.tap(screen, main.findViewById(R.id.tabDV5));
            vip = (VipHomeFragment) main.fragments.get(4);
            // Waits until the member's name, at least one audio row and two live rows are all
            // shown.
            Host.await(() -> "Li Lei".contentEquals(vip.nameText.getText()) && vip.musicRecycler.getChildCount() > 0 && vip.vipLiveRecycler.getChildCount() > 1);
        } finally {
            // Restored as soon as the page has what it needs, even if await throws, so other tests
            // get the rejected reply back.
            Files.write(vipInfo.toPath(), rejected);
        }
        for (int i = 0; i < 2; i++) {
            TextView title = vip.vipLiveRecycler.getChildAt(i).findViewById(R.id.tvTitle);
            assertEquals(i == 0 ? "VIP live one" : "VIP live two", title.getText().toString());
            // A title must have a width and at least one line's height, so it is laid out and not
            // only given its text.
            assertTrue(title.getWidth() > 0 && title.getHeight() >= title.getLineHeight());
        }
        View screen = main.getWindow().getDecorView();
        // Each tap goes through the decor view like a finger, so a covered view, or one outside
        // the window, gets no tap and no activity is started.
        View[] taps = {vip.sentimentLayout, vip.musicRecycler.getChildAt(0).findViewById(R.id.cl_root), vip.moreText};
        // opens pairs with taps by index: the view at index i must start the class at index i.
        Class<?>[] opens = {WebContainer.class, MusicDetailActivity.class, MusicListActivity.class};
        for (int i = 0; i < taps.length; i++) {
            Touch.tap(screen, taps[i]);
            assertEquals(opens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void membersPullDownShowsTheNewLives() throws Exception {
        AppConfig.cache.encode("user_is_login", true);
        AppConfig.cache.encode("token", "t1");
        File vipInfo = new File(StandIn.class.getResource("/standin-data/customer/app/vipinfo.json").toURI());
        File lives = new File(StandIn.class.getResource("/standin-data/customer/app/viplivelist.json").toURI());
        byte[] rejected = Files.readAllBytes(vipInfo.toPath());
        byte[] given = Files.readAllBytes(lives.toPath());
        Files.write(vipInfo.toPath(), "{\"code\":\"0\",\"msg\":\"\",\"info\":{\"status\":\"1\"}}".getBytes());
        VipHomeFragment vip;
        try {
            MainActivity main = Activities.setup(MainActivity.class);
            View screen = main.getWindow().getDecorView();
            Touch.tap(screen, main.findViewById(R.id.tabDV5));
            vip = (VipHomeFragment) main.fragments.get(4);
            Host.await(() -> vip.vipLiveRecycler.getChildCount() > 1);
            // The lives file is rewritten only after the first list shows, so only the refresh's
            // request can bring the "New live" titles.
            Files.write(lives.toPath(), new String(given).replace("VIP live", "New live").getBytes());
            // Starts 100 px below the refresh layout's top in window coordinates and drags 600 px
            // down, which is 600 / 20 = 30 move frames.
            int y = Touch.top(vip.refreshLayout) + 100;
            Touch.drag(screen, screen.getWidth() / 2f, y, y + 600);
            // Waits on the second row's title, which changes only when the list has been reloaded.
            Host.await(() -> "New live two".contentEquals(((TextView) vip.vipLiveRecycler.getChildAt(1).findViewById(R.id.tvTitle)).getText()));
        } finally {
            Files.write(vipInfo.toPath(), rejected);
            Files.write(lives.toPath(), given);
        }
        for (int i = 0; i < 2; i++) {
            TextView title = vip.vipLiveRecycler.getChildAt(i).findViewById(R.id.tvTitle);
            assertEquals(i == 0 ? "New live one" : "New live two", title.getText().toString());
        }
    }
}
