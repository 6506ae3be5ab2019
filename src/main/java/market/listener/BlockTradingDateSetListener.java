/*
 * Applies a date picked in the dialog to the block-trading screen. The date goes into the
 * activity's shared calendar and is compared, field by field, with today's device date. A future
 * date is replaced by the server time systime. The resulting yyyy-MM-dd string becomes
 * selectedDate, is shown in the title and triggers loadData(true, false).
 */
package market.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.util2.ConvertUtils;

import com.jd.jr.stock.market.quotes.ui.activity.BlockTradingActivity;

import java.util.Calendar;

public class BlockTradingDateSetListener implements DatePickerDialog.OnDateSetListener {
  private final BlockTradingActivity activity;

  public BlockTradingDateSetListener(BlockTradingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDateSet(final DatePicker view, final int year, final int month, final int day) {
    // Only the date fields change; the time of day stays as the picker listener left it.
    activity.calendar.set(year, month, day);

    Calendar c1 = activity.calendar;
    Calendar c2 = Calendar.getInstance();
    // Adding zero days leaves c2 at the current device time.
    c2.add(Calendar.DATE, 0);

    int y1 = c1.get(Calendar.YEAR);
    int m1 = c1.get(Calendar.MONTH);
    int d1 = c1.get(Calendar.DAY_OF_MONTH);
    int y2 = c2.get(Calendar.YEAR);
    int m2 = c2.get(Calendar.MONTH);
    int d2 = c2.get(Calendar.DAY_OF_MONTH);

    int resultYear, resultMonth, resultDay;

    // Year, month and day are compared in turn, and a field that already decides the order is
    // copied down, so resultDay always ends as -1, 0 or 1. For example, month index 2 against
    // today's 1 in the same year gives resultMonth 1 and so resultDay 1, even when the picked day
    // number is lower.
    if (y1 > y2) {
      resultYear = 1;
    } else if (y1 < y2) {
      resultYear = -1;
    } else {
      resultYear = 0;
    }
    if (resultYear == 0) {
      if (m1 > m2) {
        resultMonth = 1;
      } else if (m1 < m2) {
        resultMonth = -1;
      } else {
        resultMonth = 0;
      }
      if (resultMonth == 0) {
        if (d1 > d2) {
          resultDay = 1;
        } else if (d1 < d2) {
          resultDay = -1;
        } else {
          resultDay = 0;
        }
      } else {
        resultDay = resultMonth;
      }
    } else {
      resultDay = resultYear;
    }
    // 选中日期晚于今天时回退到系统时间
    if (resultDay > 0) {
      // This replaces the picked date entirely, so both the title and the request use the server's
      // date.
      activity.calendar.setTimeInMillis(activity.systime);
    }

    activity.selectedDate = ConvertUtils
        .formatDate(activity.calendar.getTime(), "yyyy-MM-dd");
    // The title shows the final date, which can differ from the date the user picked.
    activity.titleView.setText(activity.selectedDate + "大宗交易");
    activity.loadData(true, false);
  }
}
