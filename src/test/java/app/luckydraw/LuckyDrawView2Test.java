/*
 * Drives the lucky-draw campaign page under Robolectric against StandIn's responses. open sets up
 * LuckyDrawActivity and takes the LuckyDrawView2 from its ProgressFragment. It then polls until
 * the campaign title arrives. Tests that need draw counts store a login flag and token in
 * AppConfig.cache first, and logOut removes them and closes the activities afterwards. Other tests
 * tap a draw, read the result dialog, recreate the activity, or edit the allinfo response file and
 * post a userInfoChange event to make the view reload. Waits use either fixed-step polling loops
 * or Host.await with a condition.
 */
package app.luckydraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.jt2.app.activities.CouponListActivity;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.LotteryPrizeDetailActivity;
import com.jd.jt2.app.activities.LuckyDrawActivity;
import com.jd.jt2.lib.model.EventData;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import app.common.event.NativeCommand;
import app.lottery.dialog.LotteryDialog;
import app.start.Activities;
import app.start.Host;
import app.start.Touch;
import app.ui.depth.ProgressFragment;
import app.util.AppConfig;
import cn.com.cs.app.R;
import standin.StandIn;

/** The campaign page loads the campaign from the server and shows its name and text; the draws left per pool only to a logged-in user; a draw shows the prize won, with 关闭 and 查看奖品 (the coupons); its prizes and ways to earn draws show side by side and one under the other, each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class LuckyDrawView2Test {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void logOut() {
        // Closes the activities set up or kept through Activities, then clears the login flag and
        // token so the next test starts logged out.
        Activities.closeAll();
        AppConfig.cache.remove("user_is_login");
        AppConfig.cache.remove("token");
    }

    private static LuckyDrawView2 open() throws Exception {
        // Registered with Activities so logOut closes it.
        LuckyDrawActivity page = Activities.setup(LuckyDrawActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        LuckyDrawView2 view = ((ProgressFragment) page.contentFragment).progressView;
        // Polls for up to 200 steps of 50 ms looper and real time until the server's title shows.
        // It returns even on timeout, so each caller asserts the title itself.
        for (int i = 0; i < 200 && !"Spring draw".equals(String.valueOf(view.titleView.getText())); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return view;
    }

    @Test
    public void campaignPageShowsTheCampaignAndTheDrawsLeft() throws Exception {
        // The flag and token are stored before the page opens, so the page loads the per-pool draw
        // counts.
        AppConfig.cache.encode("user_is_login", true);
        AppConfig.cache.encode("token", "t1");
        LuckyDrawView2 view = open();
        assertEquals("Spring draw", view.titleView.getText().toString());
        assertEquals("Draw and win", view.explainView.getText().toString());
        // The normal pool starts with 2 draws and the hit pool with 0.
        assertEquals("拥有 2 次机会", view.normalCountView.getText().toString());
        assertEquals("拥有 0 次机会", view.hitCountView.getText().toString());
    }

    @Test
    public void drawingSpendsOneDrawAndShowsThePrizeWhoseButtonsAct() throws Exception {
        AppConfig.cache.encode("user_is_login", true);
        AppConfig.cache.encode("token", "t1");
        LuckyDrawView2 view = open();
        view.normalView.performClick();
        // A draw spends one chance, so this waits for the count to go from 2 to 1.
        for (int i = 0; i < 200 && !"拥有 1 次机会".equals(view.normalCountView.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals("拥有 1 次机会", view.normalCountView.getText().toString());
        String sent = StandIn.received("/customer/app/drawprize").body;
        // The draw request carries the campaign id act1, the user u1 and the pool type.
        assertTrue(sent, sent.contains("act1") && sent.contains("u1") && sent.contains("prizePoolType"));

        LotteryDialog result = view.resultDialog;
        // Waits until the prize shows and the close button is enabled, so the dialog can take a
        // tap.
        Host.await(() -> result.prizeLayout.isShown() && result.closeView.isEnabled());
        assertEquals("Ten yuan", result.prizeNameText.getText().toString());
        assertEquals("关闭", ((TextView) result.closeView).getText().toString());
        assertEquals("查看奖品", result.acceptText.getText().toString());
        // Positive heights show the three views were laid out, not only given text.
        assertTrue(result.prizeNameText.getHeight() > 0 && result.closeView.getHeight() > 0 && result.acceptText.getHeight() > 0);
        // Taps closeView through the dialog window's decor view. Afterwards the dialog fragment is
        // no longer added.
        Touch.tap(result.getDialog().getWindow().getDecorView(), result.closeView);
        assertFalse(result.isAdded());

        // The second draw is checked through the same LotteryDialog object captured after the
        // first.
        view.normalView.performClick();
        Host.await(() -> result.prizeLayout.isShown());
        Touch.tap(result.getDialog().getWindow().getDecorView(), result.acceptText);
        Intent next = shadowOf((Activity) view.getContext()).getNextStartedActivity();
        assertEquals(CouponListActivity.class.getName(), next.getComponent().getClassName());
        // The coupon page is opened with an extra "act" holding the value "act".
        assertEquals("act", next.getStringExtra("act"));
        assertFalse(result.isAdded());
    }

    @Test
    public void recreatedScreenDropsTheShownPrizeDialog() throws Exception {
        AppConfig.cache.encode("user_is_login", true);
        AppConfig.cache.encode("token", "t1");
        // Kept as a controller so recreate can be called, and registered so logOut still closes
        // it.
        ActivityController<LuckyDrawActivity> page = Activities.keep(Robolectric.buildActivity(LuckyDrawActivity.class).setup());
        LuckyDrawView2 view = ((ProgressFragment) page.get().contentFragment).progressView;
        // Waits until the draw button is enabled and shows two chances before tapping.
        Host.await(() -> view.normalView.isEnabled() && "拥有 2 次机会".equals(view.normalCountView.getText().toString()));
        view.normalView.performClick();
        Host.await(() -> view.resultDialog != null && view.resultDialog.isAdded());

        // Destroys and re-creates the activity. The shown prize dialog must not be restored under
        // LuckyDrawView2.TAG.
        page.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page.get().getSupportFragmentManager().findFragmentByTag(LuckyDrawView2.TAG));
        // Recreation builds a new fragment and view, so the view is fetched again and must reload
        // the campaign itself.
        LuckyDrawView2 again = ((ProgressFragment) page.get().contentFragment).progressView;
        Host.await(() -> "Spring draw".equals(String.valueOf(again.titleView.getText())));
        assertEquals("Spring draw", again.titleView.getText().toString());
    }

    @Test
    public void loggedOutSeesTheCampaignWithoutDraws() throws Exception {
        LuckyDrawView2 view = open();
        assertEquals("Spring draw", view.titleView.getText().toString());
        // Without a login, the count text stays empty while the campaign still loads.
        assertEquals("", view.normalCountView.getText().toString());
    }

    @Test
    public void rulesReloadedInAnotherOrderShowEachRuleAsItsOwn() throws Exception {
        AppConfig.cache.encode("user_is_login", true);
        AppConfig.cache.encode("token", "t1");
        LuckyDrawView2 view = open();
        settle(view);
        // The register rule's window is over for this user, so its row is hidden.
        assertEquals(View.GONE, view.ruleList.findViewHolderForAdapterPosition(0).itemView.getVisibility());

        File allInfo = new File(StandIn.class.getResource("/standin-data/customer/app/allinfo.json").toURI());
        String first = new String(Files.readAllBytes(allInfo.toPath()), StandardCharsets.UTF_8);
        try {
            // Swaps the order of rules r1 and r2 in the served file. If the exact text is not
            // found, replace changes nothing.
            Files.write(allInfo.toPath(), first.replace("[{\"ruleId\":\"r1\",\"ruleType\":0},{\"ruleId\":\"r2\",\"ruleType\":1,\"parameter\":3}]",
                    "[{\"ruleId\":\"r2\",\"ruleType\":1,\"parameter\":3},{\"ruleId\":\"r1\",\"ruleType\":0}]").getBytes(StandardCharsets.UTF_8));
            // The request count is taken before the event, so the wait below only passes once a
            // new request arrives.
            int sent = StandIn.server().received().size();
            // A LoginOK event on userInfoChange makes the view load the campaign again.
            LiveEventBus.get("userInfoChange").post(EventData.instance(NativeCommand.CUSTOM, "LoginOK"));
            Host.await(() -> StandIn.server().received().size() > sent);
            settle(view);
        } finally {
            // Restores the original file whether or not the reload succeeded.
            Files.write(allInfo.toPath(), first.getBytes(StandardCharsets.UTF_8));
        }
        // After the reload, position 0 holds r2 and may reuse the row view that r1 hid. It must
        // show again, with r2's parameter 3 in its name.
        View invitation = view.ruleList.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(invitation.isShown() && invitation.getHeight() > 0);
        assertEquals("邀请 3 位新用户", ((TextView) invitation.findViewById(R.id.tvName)).getText().toString());
    }

    private static void settle(LuckyDrawView2 view) throws InterruptedException {
        // Since && binds tighter than ||, this always runs at least 10 steps and then keeps going,
        // up to 200, only while the rule list has no children. For example, if rows appear at step
        // 3 it still stops at step 10; if none ever appear it runs all 200 steps.
        for (int i = 0; i < 10 || i < 200 && view.ruleList.getChildCount() == 0; i++) {
            Host.run(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    @Test
    public void prizesAndRulesShowTheirRowsWhichOpenTheirPages() throws Exception {
        LuckyDrawView2 view = open();
        // Logged out here. Waits, in looper time only, until each list has laid out at least two
        // rows.
        for (int i = 0; i < 200 && (view.prizeList.getChildCount() < 2 || view.ruleList.getChildCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        String[][] rows = {{"Prize one", "Prize two"}, {"注册用户", "邀请 3 位新用户"}};
        RecyclerView[] lists = {view.prizeList, view.ruleList};
        for (int l = 0; l < 2; l++) {
            for (int i = 0; i < 2; i++) {
                View row = lists[l].getChildAt(i);
                TextView name = row.findViewById(R.id.tvName);
                // Each row must have height, lie within its list's bounds, and show a name with
                // height, so the rows are not clipped.
                assertTrue(row.getHeight() > 0 && row.getBottom() <= lists[l].getHeight() && row.getRight() <= lists[l].getWidth() && name.getHeight() > 0);
                assertEquals(rows[l][i], name.getText().toString());
            }
        }
        Activity page = (Activity) view.getContext();
        // Tapping the second prize row opens the prize detail page.
        view.prizeList.getChildAt(1).performClick();
        assertEquals(LotteryPrizeDetailActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        TextView register = view.ruleList.getChildAt(0).findViewById(R.id.tvReceive);
        assertEquals("去注册", register.getText().toString());
        // The register rule's button reads 去注册 and, for a logged-out user, starts LoginActivity.
        register.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
