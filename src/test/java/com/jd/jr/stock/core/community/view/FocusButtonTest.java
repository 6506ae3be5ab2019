/*
 * Taps the follow button inside a community card head and checks the result for both login states.
 * When logged in, the tap must send /addAttention to the StandIn server, post a FocusStatusEvent
 * on the default EventBus and switch the label. When logged out, it must start the login activity
 * and send nothing. head() builds a bare activity and binds the head with source type 3 and pin
 * author-pin, the values the request body is checked for. The login state is the user_is_login
 * flag in AppConfig.cache, which each test writes first.
 */
package com.jd.jr.stock.core.community.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.jd.jr.stock.core.newcommunity.template.view.CommunitItemHeadView;
import com.jd.jt2.app.activities.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.stock.lib.base.core.event.FocusStatusEvent;
import app.util.AppConfig;
import standin.StandIn;
import standin.StandInServer;

/** Following an author from a community card's head: the login gate, then the community server's follow request. */
@RunWith(RobolectricTestRunner.class)
public class FocusButtonTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
        System.setProperty("stock.hashKey", "stand-in-key");
    }

    public static class EventCatcher {
        public FocusStatusEvent event;

        @Subscribe
        public void onEvent(FocusStatusEvent event) {
            this.event = event;
        }
    }

    private CommunitItemHeadView head() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommunitItemHeadView head = new CommunitItemHeadView(activity);
        // Binds source type 3 and pin author-pin; the logged-in test expects exactly these in the
        // request body and the event.
        head.bindFocus(3, "author-pin");
        return head;
    }

    @Test
    public void tapWhenLoggedInFollowsTheAuthorAndTellsTheApp() throws Exception {
        AppConfig.cache.encode("user_is_login", true);
        CommunitItemHeadView head = head();
        FocusButton button = head.focusButton;
        // Before any tap the button shows the unfollowed label 关注.
        assertEquals("关注", button.focusText.getText().toString());
        EventCatcher catcher = new EventCatcher();
        // Registered before the click and unregistered in finally, so a failed wait leaves no
        // subscriber on the shared default bus.
        EventBus.getDefault().register(catcher);
        try {
            button.rootContainer.performClick();
            // Up to 400 rounds of 50 ms (about 20 s) for the event, idling the main looper each
            // round.
            for (int i = 0; i < 400 && catcher.event == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            EventBus.getDefault().unregister(catcher);
        }

        assertNotNull(catcher.event);
        assertEquals("author-pin", catcher.event.pin);
        // After the follow, the event carries status 1 and the label changes to 已关注.
        assertEquals(1, catcher.event.status);
        assertEquals("已关注", button.focusText.getText().toString());
        // The button stays clickable after the follow.
        assertTrue(button.rootContainer.isClickable());
        String body = StandIn.received("/addAttention").body;
        // The body nests JSON in a string, hence the escaped quotes around pin; sourceType appears
        // as a bare number.
        assertTrue(body, body.contains("\\\"pin\\\":\\\"author-pin\\\"") && body.contains("\\\"sourceType\\\":3"));
    }

    @Test
    public void tapWhenLoggedOutOpensTheLoginScreenInstead() {
        AppConfig.cache.encode("user_is_login", false);
        CommunitItemHeadView head = head();
        Activity activity = (Activity) head.getContext();
        // Counted before the click, so the last assertion proves the logged-out tap sent no
        // /addAttention request.
        int sent = followRequests();
        head.focusButton.rootContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The shadow records intents started from the activity; the next one must target
        // LoginActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // followStatus stays 0 because no follow happened.
        assertEquals(0, head.focusButton.followStatus);
        assertEquals(sent, followRequests());
    }

    private static int followRequests() {
        int count = 0;
        for (StandInServer.Received r : StandIn.server().received()) {
            if (r.path.equals("/addAttention")) {
                count++;
            }
        }
        return count;
    }
}
