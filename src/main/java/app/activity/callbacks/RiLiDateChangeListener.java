/*
 * Takes the date and time confirmed in the date-time dialog, stores that calendar on the add
 * screen as its start, and shows it in the start text view as year, month, day, hour and minute in
 * the China locale.
 */
package app.activity.callbacks;

import android.widget.TextView;

import app.dialog2.DateTimeDialog;

import com.jd.jt2.app.activities.config.YuYueRiLiAddActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class RiLiDateChangeListener implements DateTimeDialog.Builder.DateTimeCallback {
    public final YuYueRiLiAddActivity activity;

    public RiLiDateChangeListener(final YuYueRiLiAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm(final Calendar cal) {
        final YuYueRiLiAddActivity activity = this.activity;
        activity.startCalendar = cal;
        final TextView timeView = activity.startTV;
        final Date time = cal.getTime();
        String text;
        try {
            // If formatting throws, the stack trace is printed and the view is set to an empty
            // string instead.
            text = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5 HH\uff1amm", Locale.CHINA).format(time);
        } catch (Exception e) {
            e.printStackTrace();
            text = "";
        }
        timeView.setText(text);
    }
}
