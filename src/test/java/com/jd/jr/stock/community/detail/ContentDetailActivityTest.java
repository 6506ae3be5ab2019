/*
 * Opens the article detail activity from its key_skip_param JSON, waits for the page to fill from
 * the StandIn server, and checks both the rendered views and the requests the server recorded.
 * Each test builds the same intent, with the article url pointing at the server's base url. Waits
 * are bounded loops of up to 200 rounds, each a 50 ms sleep and then an idle of the main looper.
 * The reply test relies on send, which compares /publishComment counts from before and after the
 * send tap, so it returns once a new publish is recorded. The login flag goes into AppConfig.cache
 * and is removed in a finally block.
 */
package com.jd.jr.stock.community.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.start.AppStart;
import app.start.Touch;
import app.util.AppConfig;
import com.jd.jr.stock.community.R;
import standin.StandIn;

/** Article detail: the page opens its article and shows the title, author and reads from queryContentDetail, and its comments. */
@RunWith(RobolectricTestRunner.class)
public class ContentDetailActivityTest {
    @BeforeClass
    public static void startStandIn() {
        // Called only for its effect before any test runs. The returned server is not kept; later
        // calls fetch it again.
        StandIn.server();
        // Set once for the class, before the first activity is built in any test.
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void showsTheArticleAndItsCommentsAboveTheInputBar() throws Exception {
        String url = StandIn.server().baseUrl() + "/article/t1";
        Intent intent = new Intent().putExtra("key_skip_param",
                "{\"t\":\"content_detail\",\"p\":{\"targetId\":\"t1\",\"url\":\"" + url + "\"}}");
        ContentDetailActivity activity = Robolectric.buildActivity(ContentDetailActivity.class, intent).setup().get();
        // Stops once the author name is non-empty and at least two comment rows exist, or after
        // 200 rounds (about 10 s of sleeping). The sleep gives the background response time to
        // arrive, and idle runs the UI work it posted. The assertions below run either way, so a
        // timeout shows up as a failed equality rather than a hang.
        for (int i = 0; i < 200 && (activity.nameView.getText().length() == 0 || activity.commentList.getChildCount() < 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("示例文章标题", activity.titleView.getText().toString());
        assertEquals("老张", activity.nameView.getText().toString());
        // The time line is the formatted publish time and the read count, joined by one space.
        assertEquals("12-15 08:00 1200阅读", activity.timeView.getText().toString());
        // The recorded queryContentDetail request must carry t1, the targetId from the skip
        // parameter.
        String body = StandIn.received("/queryContentDetail").body;
        assertTrue(body, body.contains("t1"));

        // Under the article come its comments; the comment button scrolls their header to the top, with the first
        // comment under it above the input bar, which stays at the bottom of the screen.
        View screen = activity.getWindow().getDecorView();
        View input = activity.findViewById(R.id.cl_input_bottom);
        Touch.tap(screen, activity.commentIcon);
        // Advances the main looper's clock by 100 ms so that timed work posted by the tap, such as
        // the scroll, can run before the positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The input bar's bottom edge equals the decor view's height, so the bar ends exactly at
        // the bottom of the screen.
        assertEquals(screen.getHeight(), Touch.top(input) + input.getHeight());
        assertEquals("全部评论·2条", activity.commentTotalView.getText().toString());
        // The header's top matches nestedContainer's top, which means it has been scrolled to the
        // top of that container.
        assertEquals(Touch.top(activity.nestedContainer), Touch.top(activity.commentTotalView));
        View first = activity.commentList.getChildAt(0);
        // The first row must contain the text 写得清楚 and be laid out with a positive height.
        assertTrue(AppStart.find(first, "写得清楚") != null && first.getHeight() > 0);
        // The message joins both numbers, so a failure shows how far the first comment's bottom
        // reaches past the input bar's top.
        assertTrue(Touch.top(first) + first.getHeight() + " above " + Touch.top(input), Touch.top(first) + first.getHeight() <= Touch.top(input));
    }

    @Test
    public void aCommentFromTheInputBarAfterAReplyGoesToTheArticle() throws Exception {
        // The finally block below removes the flag even when an assertion fails, so later tests do
        // not start with it set.
        AppConfig.cache.encode("user_is_login", true);
        try {
            String url = StandIn.server().baseUrl() + "/article/t1";
            Intent intent = new Intent().putExtra("key_skip_param",
                    "{\"t\":\"content_detail\",\"p\":{\"targetId\":\"t1\",\"url\":\"" + url + "\"}}");
            ContentDetailActivity activity = Robolectric.buildActivity(ContentDetailActivity.class, intent).setup().get();
            for (int i = 0; i < 200 && activity.commentList.getChildCount() < 2; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View screen = activity.getWindow().getDecorView();
            Touch.tap(screen, activity.commentIcon);
            // Tapping the first comment row after the comment icon makes the next send a reply to
            // that comment.
            Touch.tap(screen, activity.commentList.getChildAt(0));
            String reply = send(activity, "同意");
            // The body holds JSON nested inside a string, so the literal is replyId\":\"c1: the id
            // of the first comment with its quotes escaped once.
            assertTrue(reply, reply.contains("replyId\\\":\\\"c1"));

            // Tapping the input bar afterwards must start a plain comment on the article, so the
            // body must not contain replyId at all.
            Touch.tap(screen, activity.findViewById(R.id.tvInput));
            String body = send(activity, "好文");
            assertFalse(body, body.contains("replyId"));
        } finally {
            AppConfig.cache.remove("user_is_login");
        }
    }

    /** Types the text in the open comment box, taps its send button and returns the body the stand-in got. */
    private static String send(ContentDetailActivity activity, String text) throws Exception {
        // Taken before typing, so the wait below can tell when a new /publishComment request
        // arrives.
        long before = publishes();
        activity.commentInput.editText.setText(text);
        // The send button is taken as the second child of the edit text's parent, so this depends
        // on the box's child order. The tap goes through the dialog's own decor view because the
        // box lives in the dialog's window.
        ViewGroup box = (ViewGroup) activity.commentInput.editText.getParent();
        Touch.tap(activity.commentInput.dialog.getWindow().getDecorView(), box.getChildAt(1));
        // Waits up to 200 rounds of 50 ms. If no new publish is recorded, it still returns the
        // body of whatever /publishComment request was recorded.
        for (int i = 0; i < 200 && publishes() == before; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return StandIn.received("/publishComment").body;
    }

    private static long publishes() {
        // Counts every recorded request whose path is exactly /publishComment.
        return StandIn.server().received().stream().filter(r -> r.path.equals("/publishComment")).count();
    }
}
