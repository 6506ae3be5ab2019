/*
 * Robolectric tests of YuYueRiLiAddActivity. fill builds the page and sets a type through its
 * popup's callback, a place, and a start and an end six days later at the given hours, through the
 * page's confirm handlers. The tests then submit and expect a booking or a refusal, or pick a
 * start day through its dialog.
 */
package com.jd.jt2.app.activities.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import app.activity.callbacks.DateSelectCallback;
import app.activity.callbacks.RiLiDateChangeListener;
import app.dialog2.ReportPopup;
import cn.com.cs.app.R;
import standin.StandIn;
import standin.StandInServer;

/** A new schedule needs a type, a place and a start no later than its end (on the start's day); it is then booked. */
@RunWith(RobolectricTestRunner.class)
public class YuYueRiLiAddActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    private static YuYueRiLiAddActivity fill(int startHour, int endHour) {
        YuYueRiLiAddActivity page = Robolectric.buildActivity(YuYueRiLiAddActivity.class).setup().get();
        // The click opens the type popup, whose callback is then called directly with 0, 2 and
        // "Meeting" instead of tapping a row.
        page.findViewById(R.id.typell).performClick();
        ((ReportPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).callback.onValueChanged(0, 2, "Meeting");
        page.addressET.setText("Room 5");
        Calendar start = Calendar.getInstance();
        start.set(2030, Calendar.MARCH, 3, startHour, 0, 0);
        // onConfirm is called directly with the start calendar, so no picker dialog is opened; the
        // end is set the same way through DateSelectCallback.
        new RiLiDateChangeListener(page).onConfirm(start);
        Calendar end = Calendar.getInstance();
        end.set(2030, Calendar.MARCH, 9, endHour, 0, 0);
        new DateSelectCallback(page).onConfirm(end);
        return page;
    }

    @Test
    public void validScheduleIsBooked() throws Exception {
        YuYueRiLiAddActivity page = fill(9, 10);
        page.findViewById(R.id.submitTV).performClick();
        // Polls up to 200 rounds of 50 ms looper time plus 50 ms sleep until the page finishes
        // after the booking reply.
        for (int i = 0; i < 200 && !page.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(page.isFinishing());
        assertEquals(10, shadowOf(page).getResultCode());
        StandInServer.Received request = StandIn.received("/customer/app/reservation");
        String sent = java.net.URLDecoder.decode(request.body, "UTF-8");
        assertTrue(sent, sent.contains("Room 5"));
    }

    @Test
    public void endBeforeStartIsRefused() {
        // fill(14, 13) puts the end six days after the start, yet an end hour of 13 before a start
        // hour of 14 is refused, since the end is taken on the start's day.
        YuYueRiLiAddActivity page = fill(14, 13);
        page.findViewById(R.id.submitTV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开始时间大于结束时间",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString());
        assertFalse(page.isFinishing());
    }

    @Test
    public void theStartsPickedDayIsKept() {
        YuYueRiLiAddActivity page = Robolectric.buildActivity(YuYueRiLiAddActivity.class).setup().get();
        page.findViewById(R.id.startll).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(2030, Calendar.MARCH, 3);
        dialog.findViewById(R.id.tv_sure).performClick();
        // Only the day part is checked, as a prefix of startTV's text.
        assertTrue(page.startTV.getText().toString(), page.startTV.getText().toString().startsWith("2030年03月03日"));
    }
}
