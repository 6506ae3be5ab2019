/*
 * Receives the time picked in the date-time dialog, stores the Calendar as the activity's end time
 * and shows it in the end label.
 */
package app.activity.callbacks;

import app.dialog2.DateTimeDialog;

import com.jd.jt2.app.activities.config.YuYueRiLiAddActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateSelectCallback implements DateTimeDialog.Builder.DateTimeCallback {

  private final YuYueRiLiAddActivity activity;

  public DateSelectCallback(YuYueRiLiAddActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onConfirm(Calendar calendar) {
    activity.endCalendar = calendar;
    activity.endTV.setText(getDateStr(calendar.getTime()));
  }

  private String getDateStr(Date date) {
    try {
      // Hours in 24-hour form and minutes are joined by a full-width colon, so 14:05 shows as
      // 14：05. Any formatting failure yields an empty string.
      SimpleDateFormat format = new SimpleDateFormat("HH：mm", Locale.CHINA);
      return format.format(date);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }
}
