/*
 * Opens a date picker on the block-trading screen, seeded with the activity's current selection,
 * and hands the picked date to BlockTradingDateSetListener. Each click first dismisses any picker
 * already showing. It then reuses the activity's shared calendar, or creates one, and replaces
 * activity.datePicker with a new dialog.
 */
package market.listener;

import android.app.DatePickerDialog;
import android.view.View;

import app.util2.ConvertUtils;

import com.jd.jr.stock.market.quotes.ui.activity.BlockTradingActivity;

import java.util.Calendar;

public class BlockTradingDatePickerListener implements View.OnClickListener {
  private final BlockTradingActivity activity;

  public BlockTradingDatePickerListener(BlockTradingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final View v) {
    if (activity.datePicker != null && activity.datePicker.isShowing()) {
      activity.datePicker.dismiss();
    }
    if (activity.calendar == null) {
      activity.calendar = Calendar.getInstance();
    }
    // selectedDate must be in yyyy-MM-dd form, because the dialog's initial year, month and day
    // are read from this calendar.
    activity.calendar.setTime(ConvertUtils.parseDate(activity.selectedDate, "yyyy-MM-dd"));
    activity.datePicker = new DatePickerDialog(activity, new BlockTradingDateSetListener(activity),
        activity.calendar.get(Calendar.YEAR), activity.calendar.get(Calendar.MONTH),
        activity.calendar.get(Calendar.DAY_OF_MONTH));
    activity.datePicker.setCanceledOnTouchOutside(false);
    // The dialog has already taken its initial date, so the shared calendar is reset to the server
    // time systime here; the date-set listener then writes the picked day into this value.
    activity.calendar.setTimeInMillis(activity.systime);
    activity.datePicker.show();
  }
}
