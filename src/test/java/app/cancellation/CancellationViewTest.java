/*
 * Robolectric test of account cancellation against the StandIn server. The test marks the user as
 * logged in through the cache and opens CancellationActivity. It checks that the back button, the
 * tick box and the button are laid out. Pressing the button without the tick must give the agree
 * toast; after ticking and confirming, the test waits for the success dialog and confirms it.
 * @After removes the login keys so later tests start logged out.
 */
package app.cancellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.jd.jt2.app.activities.CancellationActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.dialog2.DialogUtils;
import app.ui.vu.VuFragment;
import app.util.AppConfig;
import cn.com.cs.app.R;
import standin.StandIn;

/** Cancelling the account needs the notice ticked and a confirmation; the server's success logs the user out. */
@RunWith(RobolectricTestRunner.class)
public class CancellationViewTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void logOut() {
        AppConfig.cache.remove("user_is_login");
        AppConfig.cache.remove("token");
    }

    @Test
    public void tickedAndConfirmedCancellationLogsOut() throws Exception {
        // Sets the login state straight in the cache instead of going through a login screen.
        AppConfig.cache.encode("user_is_login", true);
        AppConfig.cache.encode("token", "t1");
        CancellationActivity page = Robolectric.buildActivity(CancellationActivity.class).setup().get();
        // Runs queued main-looper work so the fragment's view exists before its fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        CancellationView view = ((VuFragment) page.fragment).vuView;
        // The title bar's 返回, the notice's tick box and the button are seen.
        assertTrue(view.backButton.getHeight() > 0 && view.boxView.getHeight() > 0 && view.cancellation.getHeight() > 0);
        // The label is read as the second child of backButton.
        assertEquals("返回", ((TextView) view.backButton.getChildAt(1)).getText().toString());

        view.cancellation.performClick();
        // The toast uses a custom view, so its text is read from tv_content.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content);
        assertEquals(page.getString(R.string.cancellation_agree), toast.getText().toString());

        view.boxView.performClick();
        view.cancellation.performClick();
        DialogUtils.currentDialog.findViewById(R.id.tv_dialog_confirm).performClick();
        for (int i = 0; i < 200 && !"注销成功".equals(title()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals("注销成功", title());
        StandIn.received("/customer/app/cancelaccount");
        // Confirming the success dialog is what must clear user_is_login, checked after the looper
        // is idle.
        DialogUtils.currentDialog.findViewById(R.id.tv_dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppConfig.cache.decodeBool("user_is_login", false));
    }

    private static String title() {
        return ((TextView) DialogUtils.currentDialog.findViewById(R.id.tv_dialog_title)).getText().toString();
    }
}
