/*
 * Checks the "Mine" screen, with login state kept in AppConfig.cache. open() builds
 * MineNewActivity through Activities.setup, drains the main looper and returns its MineFragment.
 * One test logs in with a token and polls until the name from the user info request appears.
 * Another opens the screen logged out and expects a row tap to start LoginActivity. The third
 * walks a table of row ids, words and target activities. logOut runs after each test, closing the
 * activities and clearing both login keys so no state leaks into the next test.
 */
package app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.CouponListActivity;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.MessageCenterActivity;
import com.jd.jt2.app.activities.MineNewActivity;
import com.jd.jt2.app.activities.config.AboutActivity;
import com.jd.jt2.app.activities.config.ChangePwdActivity;
import com.jd.jt2.app.activities.config.FeedBackActivity;
import com.jd.jt2.app.activities.config.PersonInfoActivity;
import com.jd.jt2.app.activities.config.ShareActivity;
import com.jd.jt2.app.activities.config.SettingActivity;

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

/** "Mine" shows the logged-in user from the server; each entry shows its word and opens its screen; member rows send a logged-out user to the login. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void logOut() {
        Activities.closeAll();
        // Both keys are removed because tests that log in write them into a cache that outlives a
        // single test.
        AppConfig.cache.remove("user_is_login");
        AppConfig.cache.remove("token");
    }

    private static MineFragment open() {
        MineNewActivity page = Activities.setup(MineNewActivity.class);
        // idle() runs the work posted during setup, so the fragment's views exist when it is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return (MineFragment) page.fragment;
    }

    @Test
    public void showsTheLoggedInUser() throws Exception {
        // Login state is written before open(), so the fragment already sees a logged-in user when
        // it starts.
        AppConfig.cache.encode("user_is_login", true);
        AppConfig.cache.encode("token", "t1");
        MineFragment mine = open();
        // String.valueOf copes with a null text. Each pass runs the main looper for 50 ms and
        // sleeps 50 ms, up to 200 passes, until the name from the server is shown.
        for (int i = 0; i < 200 && !"Li Lei".equals(String.valueOf(mine.nameTV.getText())); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals("Li Lei", mine.nameTV.getText().toString());
        assertEquals("13800138000", AppApplication.instance.getUserBean().phone);
        StandInServer.Received request = StandIn.received("/customer/app/userinfo");
        // The token may travel in the body or the query, so both are joined before the search.
        assertTrue(request.body + request.query, (request.body + request.query).contains("t1"));
    }

    @Test
    public void memberRowSendsALoggedOutUserToLogin() {
        // No login keys are set here, and logOut cleared them after any earlier test, so the
        // fragment sees a logged-out user.
        MineFragment mine = open();
        mine.getView().findViewById(R.id.feedbackll).performClick();
        Intent next = shadowOf(mine.requireActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eachEntryShowsItsWordAndOpensItsScreen() {
        AppConfig.cache.encode("user_is_login", true);
        AppConfig.cache.encode("token", "t1");
        MineFragment mine = open();
        // The first row's word is the name already on screen, read at this moment rather than
        // fixed in the table.
        Object[][] entries = {
            {R.id.userll, mine.nameTV.getText().toString(), PersonInfoActivity.class}, {R.id.messagell, "消息中心", MessageCenterActivity.class},
            {R.id.couponll, "我的卡券", CouponListActivity.class}, {R.id.passwordll, "修改密码", ChangePwdActivity.class},
            {R.id.feedbackll, "意见反馈", FeedBackActivity.class}, {R.id.sharell, "分享", ShareActivity.class},
            {R.id.aboutll, "关于我们", AboutActivity.class}, {R.id.setll, "系统设置", SettingActivity.class},
        };
        for (Object[] entry : entries) {
            View row = mine.getView().findViewById((int) entry[0]);
            // Three conditions must hold. The row must have a height. The word must be non-empty,
            // so contains cannot pass on an empty name. words() must find the word in the row's
            // text.
            assertTrue(entry[1] + " is seen", row.getHeight() > 0 && !"".equals(entry[1]) && words(row).contains((String) entry[1]));
            row.performClick();
            // getNextStartedActivity removes the recorded intent, so each pass reads only the
            // start caused by its own click.
            Intent next = shadowOf(mine.requireActivity()).getNextStartedActivity();
            assertEquals(((Class<?>) entry[2]).getName(), next.getComponent().getClassName());
        }
    }

    /**
     * Collects text recursively. A TextView gives its own text, a ViewGroup joins its children's
     * words each followed by a space, and any other view gives an empty string.
     */
    private static String words(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(words(((ViewGroup) view).getChildAt(i))).append(' ');
        }
        return all.toString();
    }
}
