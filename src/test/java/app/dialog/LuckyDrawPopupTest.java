/*
 * Robolectric test that MainActivity, with the StandIn server answering, shows the lucky draw
 * popup. The test polls until the application's latest popup window is a LuckyDrawPopup and checks
 * that the campaign request was sent. It then checks the popup key "act1", that the image, join
 * button and 今日不再提示 text are laid out, and their texts. Tapping join must start LuckyDrawActivity.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jd.jt2.app.activities.LuckyDrawActivity;
import com.jd.jt2.app.activities.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.start.Activities;
import standin.StandIn;

/** With no update to offer, the home screen asks for the running campaign and pops up its image, join button and 今日不再提示; joining opens the draw. */
@RunWith(RobolectricTestRunner.class)
public class LuckyDrawPopupTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void closeActivities() {
        Activities.closeAll();
    }

    @Test
    public void campaignPopsUpAndJoinOpensTheDraw() throws Exception {
        MainActivity main = Activities.setup(MainActivity.class);
        PopupWindow popup = null;
        // Each round reads the latest popup window into popup; the loop ends when it is a
        // LuckyDrawPopup or after 200 rounds, after which the cast and asserts below decide the
        // result.
        for (int i = 0; i < 200 && !((popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) instanceof LuckyDrawPopup); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertNotNull(StandIn.received("/customer/app/luckydraw"));
        LuckyDrawPopup lucky = (LuckyDrawPopup) popup;
        assertEquals("act1", lucky.popupKey);
        // A height above 100 px shows that the image view was really laid out with content, not
        // collapsed.
        assertTrue(lucky.popupImage.getHeight() > 100);
        assertTrue(lucky.joinButton.getHeight() > 0 && lucky.notTodayText.getHeight() > 0);
        assertEquals("立即参与", ((TextView) lucky.joinButton).getText().toString());
        assertEquals("今日不再提示", lucky.notTodayText.getText().toString());
        lucky.joinButton.performClick();
        // The activity is not started; only the recorded intent's class is compared.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LuckyDrawActivity.class.getName(), next.getComponent().getClassName());
    }
}
