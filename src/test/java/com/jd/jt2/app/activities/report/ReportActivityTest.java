package com.jd.jt2.app.activities.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.jd.jt2.app.activities.LoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.start.Touch;
import app.util.AppConfig;
import cn.com.cs.app.R;
import standin.StandIn;

/**
 * On a small screen a finger picks a reason, types a description and taps 提交: the report sends them for the item
 * and closes; a logged-out user is sent to the login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp")
public class ReportActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void logOut() {
        AppConfig.cache.remove("user_is_login");
        AppConfig.cache.remove("token");
    }

    private static ReportActivity fill() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("infoId", "501").putExtra("infoType", "1");
        ReportActivity page = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        View screen = page.getWindow().getDecorView();
        // A finger picks a reason by its word, under the title bar's 返回.
        assertTrue(page.findViewById(R.id.ll_top_back).getHeight() > 0);
        RadioButton reason = page.findViewById(R.id.rb_report_3);
        Touch.tap(screen, reason);
        assertTrue(reason.isChecked());
        // A swipe up brings the description box over 提交, which stays on the screen; the finger taps the box and types.
        Touch.drag(screen, 160, 300, 100);
        assertTrue(bottom(page.contentEdit) <= Touch.top(page.submitButton) && bottom(page.submitButton) <= screen.getHeight());
        Touch.tap(screen, page.contentEdit);
        assertTrue(page.contentEdit.hasFocus());
        page.contentEdit.setText("Misleading figures");
        return page;
    }


    private static int bottom(View view) {
        return Touch.top(view) + view.getHeight();
    }

    @Test
    public void reportIsSentAndTheScreenCloses() throws Exception {
        AppConfig.cache.encode("user_is_login", true);
        AppConfig.cache.encode("token", "t1");
        ReportActivity page = fill();
        Touch.tap(page.getWindow().getDecorView(), page.submitButton);
        for (int i = 0; i < 200 && !page.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(page.isFinishing());
        String sent = java.net.URLDecoder.decode(StandIn.received("/customer/app/report").body, "UTF-8");
        assertTrue(sent, sent.contains("501") && sent.contains("Misleading figures") && sent.contains("3"));
    }

    @Test
    public void loggedOutReportGoesToLogin() {
        ReportActivity page = fill();
        Touch.tap(page.getWindow().getDecorView(), page.submitButton);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
