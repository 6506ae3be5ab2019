/*
 * Opens a date picker for margin trading data, set to the date the adapter currently shows. The
 * dialog is built once with a date-set listener and a maximum date taken from the activity's
 * lastTime, then shown again on later clicks.
 */
package market.listener;

import android.app.DatePickerDialog;
import android.view.View;

import com.jd.jr.stock.market.quotes.ui.activity.MarginTradingActivity;

import app.util2.ConvertUtils;

import java.util.Calendar;

/**
 * 点击事件监听器：打开日期选择对话框
 */
public class MarginDatePickerOpener implements View.OnClickListener {

    public final MarginTradingActivity activity;

    public MarginDatePickerOpener(MarginTradingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MarginTradingActivity act = activity;
        // A dialog that is already showing is dismissed before it is shown again.
        if (act.datePicker != null && act.datePicker.isShowing()) {
            act.datePicker.dismiss();
        }
        if (act.calendar == null) {
            act.calendar = Calendar.getInstance();
        }
        // On every click the calendar is reset from the adapter's tipText, parsed as yyyy-MM-dd.
        act.calendar.setTime(ConvertUtils.parseDate(act.adapter.tipText, "yyyy-MM-dd"));
        if (act.datePicker == null) {
            act.datePicker = new DatePickerDialog(act,
                    new MarginDateSetListener(act),
                    act.calendar.get(Calendar.YEAR),
                    act.calendar.get(Calendar.MONTH),
                    act.calendar.get(Calendar.DATE));
            act.datePicker.setCanceledOnTouchOutside(false);
            // The shared calendar is overwritten with lastTime only to compute the maximum date;
            // MarginDateSetListener later sets it to the picked date.
            act.calendar.setTimeInMillis(act.lastTime);
            // 限制可选择的最大日期
            act.datePicker.getDatePicker().setMaxDate(act.calendar.getTimeInMillis());
        }
        act.datePicker.show();
    }
}
