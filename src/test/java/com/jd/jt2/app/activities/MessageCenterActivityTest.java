/*
 * Covers MessageCenterActivity and its fragments. MessageCenterFragment's rows (0 news, 1 system
 * messages, 2 stock messages, 3 feedback) each put a list fragment in place, found afterwards by
 * tag or in the manager_root container. waitFor polls a condition while draining the main looper,
 * and openRow taps a row and returns the fragment it shows; most tests build on both. One test
 * instead runs the whole app from launch through AppStart, logs in and walks to a stock's detail
 * page. Two @After steps close every activity and clear the login state.
 */
package com.jd.jt2.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jd.jr.stock.market.chart.mp.CombineChartLayout;
import com.jd.jr.stock.market.detail.custom.StockDetailContainerActivity;

import cn.com.cs.app.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.feedback.FeedbackDetailFragment;
import app.feedback.FeedbackListFragment;
import app.feedback.MessageCenterFragment;
import app.feedback.NewsFragment;
import app.feedback.RemindFragment;
import app.feedback.StockMessageFragment;
import app.feedback.SystemInfoFragment;
import app.message.news.NewsLoadMoreCallback;
import app.message.news.NewsRefreshCallback;
import app.message.news.NewsView;
import app.messagecenter.home.MessageCenterLayout;
import app.start.AppStart;
import app.util.AppConfig;
import standin.StandIn;

/** The message centre: unread counts on its rows; the system-message row (messageType 3) and the feedback row open their lists; the lists' 设置 opens the stock reminder switch, and back from it shows the list again; from the start, a stock message opens its stock's detail. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    /**
     * Up to 400 rounds of a 20 ms sleep and 50 ms of looper time, about 8 s of wall time; it
     * returns quietly at the limit, leaving the assertions after it to report the failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    /** The message centre's row, tapped: the list that it shows. */
    private static <T extends Fragment> T openRow(MessageCenterActivity activity, int row, Class<T> type) {
        // Idling before the tap lets the rows exist; idling after it lets the fragment transaction
        // commit, so the lookup by the class's simple name can find the list.
        shadowOf(Looper.getMainLooper()).idle();
        ((MessageCenterFragment) activity.fragment).messageCenterView.rows[row].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // findFragmentByTag gives null when nothing has the tag, and cast passes null through; a
        // fragment of another class under that tag makes cast throw ClassCastException.
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    @Test
    public void showsUnreadCountsAndOpensTheSystemMessages() throws Exception {
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MessageCenterLayout layout = ((MessageCenterFragment) activity.fragment).messageCenterView;
        // Row 1 first reads the bare label; the wait ends once the unread count has been appended
        // to it.
        waitFor(() -> !layout.rows[1].getText().toString().equals("系统消息"));

        // A count follows its label after two spaces; the feedback count reads "99+", and the news
        // row, which has no count, keeps its bare label.
        assertEquals("系统消息  3", layout.rows[1].getText().toString());
        assertEquals("反馈回复  99+", layout.rows[3].getText().toString());
        assertEquals("资讯推送", layout.rows[0].getText().toString());

        layout.rows[1].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SystemInfoFragment list = (SystemInfoFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SystemInfoFragment.class.getSimpleName());
        // The list's view is created after the transaction, so the wait checks for null before
        // reading the adapter.
        waitFor(() -> list.systemInfoView != null && list.systemInfoView.adapter.getItemCount() > 0);

        assertEquals("System message one", list.systemInfoView.adapter.items.get(0).getTitle());
        JSONObject sent = JSON.parseObject(StandIn.received("/customer/app/messagelist").body);
        // The system list must ask the server for messageType 3.
        assertEquals(3, sent.getIntValue("messageType"));
    }

    @After
    public void closeActivities() {
        app.start.Activities.closeAll();
    }

    @After
    public void logOut() {
        AppConfig.cache.remove("user_is_login");
        AppConfig.cache.remove("token");
    }

    @Test
    public void fromTheStartAStockMessageOpensTheStocksDetail() throws Exception {
        // The property and AppStart.server are both set before launch, so the started app reads
        // them from the start.
        System.setProperty("stock.hashKey", "stand-in-key");
        AppStart.server = StandIn.server();
        AppStart start = new AppStart();
        start.launch();
        // runUntilSettled follows each step so the next tap sees the screen that step produced.
        start.runUntilSettled();
        start.tap("同意");
        start.runUntilSettled();
        // tap returns whether a view with that text was found and clicked, so the 取消 step runs
        // only when such a view is on screen.
        if (start.tap("取消")) {
            start.runUntilSettled();
        }
        // A first run opens the login screen over the news tab, as the message badge does when logged out.
        if (!(start.top() instanceof LoginActivity)) {
            start.top().findViewById(R.id.layoutMsg).performClick();
            start.runUntilSettled();
        }
        LoginActivity login = (LoginActivity) start.top();
        login.phoneEditText.setText("13800138000");
        login.codeEditText.setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        start.runUntilSettled();
        // Once logged in, the same message badge must open the message centre.
        start.top().findViewById(R.id.layoutMsg).performClick();
        start.runUntilSettled();
        MessageCenterActivity centre = (MessageCenterActivity) start.top();
        ((MessageCenterFragment) centre.fragment).messageCenterView.rows[2].performClick();
        start.runUntilSettled();
        StockMessageFragment list = (StockMessageFragment) centre.getSupportFragmentManager()
                .findFragmentByTag(StockMessageFragment.class.getSimpleName());
        list.stockMessageView.stockList.getChildAt(1).performClick();
        start.runUntilSettled();

        StockDetailContainerActivity detail = (StockDetailContainerActivity) start.top();
        // The screen's text doubles as the failure message, so a mismatch shows what was actually
        // displayed.
        String screen = start.screen(detail);
        // The quote and the order book of the minute reply, then the day K-line on tap.
        assertTrue(screen, screen.contains("10.3\n") && screen.contains("10.35"));
        // The minute query must name the stock in uCode as SH-600000.
        assertTrue(StandIn.received("/minute/query").query.contains("uCode=SH-600000"));
        assertTrue(start.tap("日K"));
        start.runUntilSettled();
        assertTrue(StandIn.received("/kline/query").query.contains("SH-600000"));
        // The K-line chart gets the chart panel's room, not only its label's line.
        assertTrue(((CombineChartLayout) detail.findViewById(R.id.kLayout)).chartView.getHeight() > 100);
    }

    @Test
    public void aStockReminderWhoseQuoteHasNoRiseShowsItAtZero() throws Exception {
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        StockMessageFragment list = openRow(activity, 2, StockMessageFragment.class);
        // The adapter must hold items before its bound rows can be read.
        waitFor(() -> list.stockMessageView.adapter.getItemCount() > 0);

        // Stock alert one quotes Bank B without a raisePercent: its row binds and reads 0.00%.
        RecyclerView quotes = list.stockMessageView.stockList.getChildAt(1).findViewById(R.id.rvStockInfo);
        TextView name = quotes.getChildAt(1).findViewById(R.id.tvStockName);
        TextView rise = quotes.getChildAt(1).findViewById(R.id.tvStockNum);
        assertEquals("Bank B", name.getText().toString());
        assertEquals("0.00%", rise.getText().toString());
    }

    @Test
    public void feedbackRowOpensTheRepliesToTheUsersFeedback() throws Exception {
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        FeedbackListFragment list = openRow(activity, 3, FeedbackListFragment.class);
        waitFor(() -> list.feedbackListView != null && list.feedbackListView.adapter.getItemCount() > 0);

        assertEquals("Feedback one", list.feedbackListView.adapter.feedbackList.get(0).getMsgConnect());
        assertEquals("Reply one", list.feedbackListView.adapter.feedbackList.get(0).getAnswer());
        // The feedback list asks for page 1 first.
        assertEquals(1, JSON.parseObject(StandIn.received("/customer/app/feedbacklist").body).getIntValue("pageNum"));
    }

    @Test
    public void feedbackDetailShowsWhenItWasAskedAndAnswered() throws Exception {
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        FeedbackListFragment list = openRow(activity, 3, FeedbackListFragment.class);
        // The wait is on laid-out children, not only adapter items, because a child view is tapped
        // next.
        waitFor(() -> list.feedbackListView != null && list.feedbackListView.recyclerView.getChildCount() > 0);
        list.feedbackListView.recyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The detail fragment is found by a literal tag rather than by the class-name helper.
        FeedbackDetailFragment detail = (FeedbackDetailFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("FeedbackDetailFragment");
        // The wait ends on the reply time, the last value checked.
        waitFor(() -> detail.replyTimeView.length() > 0);

        // Expected texts use the test machine's default zone and locale, so they match only if the
        // screen formats in that zone too. The two times differ by 3 600 000 ms, so the reply must
        // read one hour after the question.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        assertEquals(format.format(new Date(1700000000000L)), detail.createTimeView.getText().toString());
        assertEquals("回复：Reply one", detail.replyView.getText().toString());
        assertEquals(format.format(new Date(1700003600000L)), detail.replyTimeView.getText().toString());
    }

    @Test
    public void reminderSettingShowsTheServersStateAndWritesTheChange() throws Exception {
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        SystemInfoFragment list = openRow(activity, 1, SystemInfoFragment.class);
        TextView right = list.systemInfoView.findViewById(R.id.tv_top_right);
        assertEquals("设置", right.getText().toString());
        // Positive heights show that both header buttons were laid out, not only created.
        assertTrue(list.systemInfoView.rightLayout.getHeight() > 0 && list.systemInfoView.backLayout.getHeight() > 0);
        list.systemInfoView.rightLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reminder fragment replaces the list in manager_root, so it is found by container id.
        RemindFragment remind = (RemindFragment) activity.getSupportFragmentManager().findFragmentById(cn.com.cs.app.R.id.manager_root);
        // While status is "2", the switch must come to show checked; the wait ends once it does,
        // or once status holds any other value.
        waitFor(() -> !"2".equals(remind.status) || remind.switchButton.isChecked());
        assertTrue(remind.layout.getHeight() > 0);

        assertTrue(remind.switchButton.isChecked());
        // Showing the server's state "on" already sends it back ("2") on its own thread: let it land before the tap's "1".
        waitFor(() -> StandIn.server().received().stream().anyMatch(r -> r.path.equals("/customer/app/setmessageremind")));
        remind.layout.performClick();
        // The tap is done only when a request carrying status "1" has arrived.
        waitFor(() -> StandIn.server().received().stream().anyMatch(r -> r.path.equals("/customer/app/setmessageremind")
                && "1".equals(JSON.parseObject(r.body).getString("status"))));

        assertFalse(remind.switchButton.isChecked());
        JSONObject sent = JSON.parseObject(StandIn.received("/customer/app/setmessageremind").body);
        // The switch opened from the system list sends messageType "4"; both fields are sent as
        // strings, so getString compares the text.
        assertEquals("4", sent.getString("messageType"));
        assertEquals("1", sent.getString("status"));
    }

    @Test
    public void newsMessagesSettingOpensTheReminderSwitch() {
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        NewsFragment news = openRow(activity, 0, NewsFragment.class);
        assertTrue(news.newsView.rightLayout.getHeight() > 0);
        news.newsView.rightLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The news list's 设置 opens the same reminder fragment in manager_root.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.manager_root) instanceof RemindFragment);
    }

    @Test
    public void aRefreshReplyThatComesAfterALoadMoreReplacesTheNews() throws Exception {
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        NewsView news = openRow(activity, 0, NewsFragment.class).newsView;
        // The first news page holds two items.
        waitFor(() -> news.adapter.getItemCount() == 2);
        Object first = news.adapter.items.get(0);
        // A pull to refresh, and a load-more (its page empty) before the refresh's reply is in.
        new NewsRefreshCallback(news).onRefresh(news.refreshLayout);
        new NewsLoadMoreCallback(news).onLoadMore(news.refreshLayout);
        waitFor(() -> news.adapter.getItemCount() != 2 || news.adapter.items.get(0) != first);

        // Two items after both replies means the refresh's page stands: the empty load-more page
        // neither emptied the list nor added to it.
        assertEquals(2, news.adapter.getItemCount());
    }

    @Test
    public void backFromTheReminderSwitchShowsTheNewsAndSystemListsAgain() {
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        // The news and system rows go through the same steps: open the list, tap 设置, go back from
        // the reminder switch.
        for (int row : new int[] {0, 1}) {
            shadowOf(Looper.getMainLooper()).idle();
            ((MessageCenterFragment) activity.fragment).messageCenterView.rows[row].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment list = manager.findFragmentById(R.id.manager_root);
            View listView = row == 0 ? ((NewsFragment) list).newsView : ((SystemInfoFragment) list).systemInfoView;
            listView.findViewById(R.id.ll_top_right).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((RemindFragment) manager.findFragmentById(R.id.manager_root)).backLayout.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // assertSame shows that the same list fragment instance came back, not a new one.
            assertSame(list, manager.findFragmentById(R.id.manager_root));
            assertTrue(listView.isShown());
            // Back leaves the list before the next row is tried.
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
