/*
 * Opens a replay's comment fragment in a bare activity while signed in, then simulates a reply to
 * someone. The test checks that the dialog opens with that person's name as its hint, and that
 * typing enables send.
 */
package app.oblera.vod.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppConfig;

/** A replay's comments tab: a signed-in user's reply opens the comment box, its hint naming whom it answers, and typing enables send. */
@RunWith(RobolectricTestRunner.class)
public class VodTopicFragmentTest {
    @After
    public void signOut() {
        // The login flag lives in a store that outlives this test, so it is removed to keep later
        // tests signed out.
        AppConfig.cache.remove("user_is_login");
    }

    @Test
    public void aSignedInReplyOpensTheCommentBoxWithTheName() {
        // The flag is set before the fragment is built so that the reply takes the signed-in path.
        AppConfig.cache.encode("user_is_login", true);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VodTopicFragment topics = new VodTopicFragment(activity, null);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, topics).commitNow();
        topics.itemListener.onSubmit("c1", "p1", "Ann");
        assertTrue(topics.dialog.isShowing());
        assertEquals("Ann", topics.dialog.input.getHint().toString());
        topics.dialog.input.setText("Thanks");
        assertTrue(topics.dialog.sendView.isEnabled());
    }
}
