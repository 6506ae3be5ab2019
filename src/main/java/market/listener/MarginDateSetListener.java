/*
 * Applies a picked date to margin trading: formats it into the adapter's tipText, redraws the list
 * and reloads the header data from page 1.
 */
package market.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jd.jr.stock.market.quotes.ui.activity.MarginTradingActivity;

import app.util2.ConvertUtils;

/**
 * 日期设置监听器：设置日期
 */
public class MarginDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final MarginTradingActivity activity;

    public MarginDateSetListener(MarginTradingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear comes zero-based from DatePicker, which matches Calendar.set.
        activity.calendar.set(year, monthOfYear, dayOfMonth);
        activity.adapter.tipText = ConvertUtils.formatDate(activity.calendar.getTime(), "yyyy-MM-dd");
        activity.adapter.notifyDataSetChanged();
        // Paging resets before loadHeaderData(true).
        activity.recyclerView.setPageNum(1);
        activity.loadHeaderData(true);
    }
}
