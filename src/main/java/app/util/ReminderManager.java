/*
 * Holds the static list of upcoming reminders, the popup on screen, the id of the reminder
 * scheduled next, and a Handler whose message 909 reloads them. refreshReminders cancels pending
 * messages, clears the list and requests the current month from ErrorLogger.loadCalendarData;
 * ReservationCallback then refills the list and schedules the next 909 message, so the two form a
 * loop.
 */
package app.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.jd.jt2.app.bean.RiLiDataBean;

import java.util.ArrayList;
import java.util.List;

import app.dialog.LiveRemindPopup;

/** dispatcher of reminders */
@SuppressLint("HandlerLeak")
public class ReminderManager {
    public static List<RiLiDataBean> reminders = new ArrayList<>();
    public static LiveRemindPopup remindPopup;
    public static String currentReminderId = "";
    public static final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 909) {
                refreshReminders();
            }
        }
    };

    public static void reset() {
        // Clearing the id means the next pass treats no reminder as already scheduled.
        handler.removeCallbacksAndMessages(null); currentReminderId = "";
    }

    public static boolean hasReminderAt(long timestamp) {
        if (CommonUtils.isEmptyList(reminders)) return false;
        for (RiLiDataBean next : reminders)
            if (CommonUtils
                    .formatDate(timestamp * 1000L, "yyyy-MM-dd HH:mm")
                    .equals(CommonUtils
                            .formatDate(next.startTime * 1000L, "yyyy-MM-dd HH:mm")))
                return true;
        return false;
    }

    public static boolean containsReminder(String id) {
        if (CommonUtils.isEmptyList(reminders)) return false;
        for (RiLiDataBean next : reminders)
            if (id.equals(next.id)) return true;
        return false;
    }

    public static void refreshReminders() {
        // Cancelled and cleared first so ReservationCallback fills an empty list and an older 909
        // message cannot fire as well.
        handler.removeCallbacksAndMessages(null);
        reminders.clear();
        String[] dateArr = CommonUtils.formatDate(System.currentTimeMillis(), "yyyy-MM").split("-");
        // The formatted month is 1-based and 1 is subtracted, so March is passed as 2.
        ErrorLogger.loadCalendarData(Integer.parseInt(dateArr[0]), Integer.parseInt(dateArr[1]) - 1, ReservationCallback.INSTANCE);
    }
}
