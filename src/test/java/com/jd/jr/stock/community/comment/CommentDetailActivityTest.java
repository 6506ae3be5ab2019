/*
 * Opens CommentDetailActivity logged out, with a skip parameter that names a target and a comment,
 * and waits for the thread to load from the StandIn server. It checks the main comment, the first
 * reply and the reply request's body. It then clicks the input and expects LoginActivity to start.
 */
package com.jd.jr.stock.community.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jd.jt2.app.activities.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppConfig;
import standin.StandIn;

/** A comment thread (key article_comment_detail): the main comment and its replies; replying asks a logged-out user to log in. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    @Test
    public void showsTheThreadAndAsksForLoginBeforeAReply() throws Exception {
        // False is written explicitly, so a login left in the cache cannot let the reply proceed
        // without logging in.
        AppConfig.cache.encode("user_is_login", false);
        // key_skip_param carries JSON: t is the page key and p its parameters, targetId and
        // commentId, which the reply request must repeat.
        Intent intent = new Intent().putExtra("key_skip_param",
                "{\"t\":\"article_comment_detail\",\"p\":{\"targetId\":\"t1\",\"commentId\":\"c1\"}}");
        CommentDetailActivity activity = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
        // Up to 400 rounds of 50 ms, about 20 seconds, until the main comment is set. The sleep
        // lets the request finish off the main thread, and idle runs the result it posted.
        for (int i = 0; i < 400 && activity.getMainComment() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Main comment", activity.getMainComment().getContent());
        assertEquals("First reply", activity.adapter.getList().get(0).getContent());
        assertTrue(activity.getCommentAble());
        String body = StandIn.received("/queryReplyList").body;
        // The body nests the parameters as an escaped JSON string, so the ids appear with
        // backslashes before each quote.
        assertTrue(body, body.contains("\\\"targetId\\\":\\\"t1\\\"") && body.contains("\\\"commentId\\\":\\\"c1\\\""));

        View input = activity.findViewById(com.jd.jr.stock.community.R.id.tvInput);
        input.performClick();
        // Runs whatever the click posted to the main looper before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
