/*
 * Receives the month's calendar entries, keeps those of reservation type "5" that have not
 * started, and drives the reminder loop. When the last kept reminder is the one already scheduled,
 * its popup is shown now. The next reminder gets a 909 message one minute before its start. The
 * list is read from its end, so its order decides which reminder counts as next.
 */
package app.util;

import android.app.Activity;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.RiLiDataBean;

import java.util.List;

import app.dialog.LiveRemindPopup;
import app.net.StringHelper;
import app.stock.optional.ResultCallback;

public final class ReservationCallback implements ResultCallback {
    public static final ReservationCallback INSTANCE = new ReservationCallback();

    @Override
    public void onValueChanged(int code, int subCode, Object resultObj) {
        List<RiLiDataBean> result = (List<RiLiDataBean>) resultObj;
        for (RiLiDataBean now : result) {
            // startTime is in seconds, so the clock is divided by 1000; an entry starting this
            // very second is still kept.
            if ("5".equals(now.reservationType) && System.currentTimeMillis() / 1000 <= now.startTime) {
                ReminderManager.reminders.add(now);
            }
        }
        // With nothing kept, no popup shows and no message is sent, so the loop stops until
        // refreshReminders is called again.
        if (CommonUtils.isEmptyList(ReminderManager.reminders)) return;
        ReminderManager.reminders.size();
        String id = ReminderManager.currentReminderId;
        String lastId = ((RiLiDataBean) StringHelper.getFromEnd(ReminderManager.reminders, 1)).id;
        int fromEnd = 1;
        // If the last reminder is already current, it is shown now and scheduling moves to the one
        // before it, fromEnd = 2.
        if (id.equals(lastId)) {
            fromEnd = 2;
            PopupWindow remindDialog = ReminderManager.remindPopup;
            // Any earlier popup is closed and dropped first, so at most one reminder popup is on
            // screen.
            if (remindDialog != null) {
                if (remindDialog.isShowing())
                    ReminderManager.remindPopup.dismiss();
                ReminderManager.remindPopup = null;
            }
            Activity topActivity = AppApplication.getTopActivity();
            RiLiDataBean dataBean = (RiLiDataBean) StringHelper.getFromEnd(ReminderManager.reminders, 1);
            ReminderManager.remindPopup = new LiveRemindPopup(topActivity, dataBean);
            ReminderManager.remindPopup.showAtLocation(ReminderManager.remindPopup.contentView, Gravity.CENTER, 0, 0);
            ReminderManager.remindPopup.setWindowDimmed(true);
        }
        // This value is a list index, size - fromEnd. It is negative when the only reminder was just
        // shown, and then nothing is scheduled.
        int index = ReminderManager.reminders.size() - fromEnd;
        if (index >= 0) {
            // Example: startTime 1000 and now 400 give a delay of (940 - 400) * 1000 = 540000 ms.
            // A start less than a minute away gives a negative delay, which Handler treats as
            // zero.
            long startTime = ReminderManager.reminders.get(index).startTime - 60;
            long currentTime = System.currentTimeMillis() / 1000;
            ReminderManager.handler.sendMessageDelayed(
                ReminderManager.handler.obtainMessage(909),
                (startTime - currentTime) * 1000
            );
            // The next pass compares this id with the last reminder to decide whether to show its
            // popup.
            ReminderManager.currentReminderId =
              ((RiLiDataBean) StringHelper.getFromEnd(ReminderManager.reminders, fromEnd)).id;
        }
    }
}
