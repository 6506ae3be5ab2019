/*
 * Robolectric tests of YuYueRiLiActivity and YuYueRiLiAddActivity. The first test shows a month
 * other than the current one, waits until the reply marks a day, lays out its rows and sets the
 * switch, then follows a row and the add icon to their screens. It then fills and submits an add
 * page and reads the reservation request. The second test picks a month through the title's date
 * dialog and checks the stored year and month.
 */
package com.jd.jt2.app.activities.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.TimeZone;

import app.start.Host;
import cn.com.cs.app.R;
import standin.StandIn;
import standin.StandInServer;

/** The schedule lists the month's reminders from the server, several on one screen, with its reminder switch; a reminder opens its detail, and its add page sends a new one. */
@RunWith(RobolectricTestRunner.class)
public class YuYueRiLiActivityTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @Test
    public void listsTheMonthsRemindersAndAddsOne() throws Exception {
        Host.install();
        YuYueRiLiActivity schedule = Robolectric.buildActivity(YuYueRiLiActivity.class).setup().get();
        schedule.showMonth(2100, 0);
        // The page first loaded the current month: wait for the shown month's own reply, which marks its day.
        Host.await(() -> schedule.days.get(14 + schedule.firstDayOffset).hasData && schedule.dataRecyclerView.getChildCount() > 1
                && schedule.switchButton.isChecked());
        // Two reminders are expected, and both rows must sit fully inside the list's height with
        // their kind text laid out.
        assertEquals(2, schedule.dataAdapter.getItemCount());
        String[] kinds = {"上市公司路演", "重要公司财报说明会"};
        for (int i = 0; i < kinds.length; i++) {
            View row = schedule.dataRecyclerView.getChildAt(i);
            TextView kind = row.findViewById(R.id.contentTV);
            assertTrue(row.getHeight() > 0 && row.getBottom() <= schedule.dataRecyclerView.getHeight() && kind.getHeight() > 0);
            assertEquals(kinds[i], kind.getText().toString());
        }
        assertTrue(schedule.days.get(14 + schedule.firstDayOffset).hasData);
        assertTrue(schedule.switchButton.isChecked());

        // Tapping the first row and then the add icon each start an activity, and each assert
        // reads the next started intent right after its click.
        schedule.dataRecyclerView.getChildAt(0).performClick();
        assertEquals(YuYueRiLiInfoActivity.class.getName(), shadowOf(schedule).getNextStartedActivity().getComponent().getClassName());
        schedule.findViewById(R.id.riliIV).performClick();
        assertEquals(YuYueRiLiAddActivity.class.getName(), shadowOf(schedule).getNextStartedActivity().getComponent().getClassName());
        YuYueRiLiAddActivity add = Robolectric.buildActivity(YuYueRiLiAddActivity.class).setup().get();
        add.typeId = 2;
        add.addressET.setText("Room two");
        add.contentET.setText("Meeting two");
        // Both calendars are in UTC with exact epoch milliseconds, so the sent values do not
        // depend on the machine's zone; the end is 3600 s after the start.
        add.startCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        add.startCalendar.setTimeInMillis(4103784000_000L);
        add.endCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        add.endCalendar.setTimeInMillis(4103787600_000L);
        add.findViewById(R.id.submitTV).performClick();
        // Waits until the add page is finishing; the recorded body must then carry the address and
        // the start in seconds, 4103784000, and the result code must be 10.
        Host.await(add::isFinishing);
        StandInServer.Received sent = StandIn.received("/customer/app/reservation");
        assertTrue(sent.body, sent.body.contains("Room two") && sent.body.contains("4103784000"));
        assertEquals(10, shadowOf(add).getResultCode());
    }

    @Test
    public void theTitlesMonthPickerLoadsThePickedMonth() {
        YuYueRiLiActivity schedule = Robolectric.buildActivity(YuYueRiLiActivity.class).setup().get();
        schedule.findViewById(R.id.riliTitleTV).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(2030, Calendar.MARCH, 1);
        // Confirming the dialog must move the screen's year and month fields to the picked 2030
        // and March.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals(2030, schedule.year);
        assertEquals(Calendar.MARCH, schedule.month);
    }
}
