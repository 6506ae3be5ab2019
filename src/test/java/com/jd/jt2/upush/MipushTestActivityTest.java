/*
 * Feeds JSON push bodies to MipushTestActivity and checks which activity the app then starts. tap
 * creates the activity with the body extra, drains every intent it started and keeps the last one
 * whose component is the expected class. An article payload is expected to open the web container
 * with a detail URL built from infoId, infoType and funcCode. A payload lacking "extra" is
 * expected to open JT2SplashActivity.
 */
package com.jd.jt2.upush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jd.jt2.app.activities.JT2SplashActivity;
import com.jd.jt2.app.activities.NoActionBarWebContainer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.ApiUrls;
import standin.StandIn;

/** A tapped push opens what its payload names; a payload without "extra" opens the start. */
@RunWith(RobolectricTestRunner.class)
public class MipushTestActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    private static Intent tap(String body, Class<?> expected) {
        // Only create is run, so the push is handled while the activity is being created.
        Robolectric.buildActivity(MipushTestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MipushTestActivity.class).putExtra("body", body)).create();
        Intent found = null;
        // Each getNextStartedActivity call pops one intent, so the loop ends once the queue is
        // empty; intents without a component are skipped.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(expected.getName())) {
                found = i;
            }
        }
        assertNotNull(body + " should open " + expected.getSimpleName(), found);
        return found;
    }

    @Test
    public void articlePushOpensTheArticle() {
        Intent article = tap("{\"extra\":{\"messageType\":\"2\",\"infoType\":\"1\",\"infoId\":\"77\",\"funcCode\":\"004001\"}}",
                NoActionBarWebContainer.class);
        // The expected query puts infoId, then infoType, then funcCode, appended to
        // ApiUrls.ARTICLE_DETAIL_URL.
        assertEquals(ApiUrls.ARTICLE_DETAIL_URL + "?infoId=77&infoType=1&funcCode=004001", article.getStringExtra("url"));
    }

    @Test
    public void payloadWithoutExtraOpensTheStart() {
        tap("{\"title\":\"no extra\"}", JT2SplashActivity.class);
    }
}
