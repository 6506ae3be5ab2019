/*
 * Robolectric tests for account cancellation with a signed-in user named Nick. The Before method
 * stores the user and login flag in shared state and the After method clears the flag, so each
 * test starts signed in. open builds the activity and returns the fragment's view; the tests click
 * its checkbox and button, then read dialogs through ShadowAlertDialog. The success path waits for
 * the confirm dialog to be replaced, checks the request reached StandIn, and only after the final
 * dialog is confirmed expects the user to be logged out.
 */
package com.jd.jt2.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.cancellation.CancellationView;
import app.ui.vu.VuFragment;
import app.util.AppConfig;
import cn.com.cs.app.R;
import standin.StandIn;

/** Account cancellation: refused until the agreement is ticked; then confirmed, sent, and the user logged out. */
@RunWith(RobolectricTestRunner.class)
public class CancellationActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @Before
    public void logIn() {
        UserBean user = new UserBean();
        user.nickname = "Nick";
        // The nickname set here appears in the confirm dialog's title.
        AppApplication.instance.setUserBean(user);
        AppConfig.cache.encode("user_is_login", true);
    }

    @After
    public void logOut() {
        // Writes false rather than removing the key, so later tests see the user as logged out.
        AppConfig.cache.encode("user_is_login", false);
    }

    private static CancellationView open() {
        CancellationActivity activity = Robolectric.buildActivity(CancellationActivity.class).setup().get();
        // Runs work posted during setup, so the fragment's view is in place before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((VuFragment) activity.fragment).vuView;
    }

    @Test
    public void withoutTheAgreementTickedNothingIsAsked() {
        CancellationView view = open();
        view.cancellation.performClick();

        // No dialog at all, so the button does nothing until the agreement is ticked.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tickedAndConfirmedCancelsTheAccountAndLogsOut() throws Exception {
        CancellationView view = open();
        // Ticks the agreement box first; without it the button opens no dialog.
        view.boxView.performClick();
        view.cancellation.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您是否确定要注销当前账号：\nNick", ((TextView) confirm.findViewById(R.id.tv_dialog_title)).getText().toString());
        confirm.findViewById(R.id.tv_dialog_confirm).performClick();
        // Waits until a different dialog replaces the confirm one: at most 200 rounds of 20 ms
        // real sleep plus 50 ms of looper time.
        for (int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() == confirm; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }

        StandIn.received("/customer/app/cancelaccount");
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("注销成功", ((TextView) done.findViewById(R.id.tv_dialog_title)).getText().toString());
        // Still logged in here: logout waits for the success dialog to be confirmed.
        assertTrue(AppApplication.instance.isLoggedIn());
        done.findViewById(R.id.tv_dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppApplication.instance.isLoggedIn());
    }
}
