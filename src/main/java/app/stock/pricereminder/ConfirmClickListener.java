/*
 * Saves the price-reminder settings when the title bar is clicked. It validates the high, low and
 * day-range inputs, then copies the three texts and the switch states into the activity's
 * remindBean. If none is loaded it creates a new bean with the stock code, then it starts a
 * RemindSaveCallback request.
 */
package app.stock.pricereminder;

import android.view.View;

import app.ui.titlebar.TitleBar2;

import com.jd.jr.stock.market.detail.custom.activity.StockPriceRemindActivity;
import com.jd.jr.stock.market.detail.custom.bean.StockPriceRemindBean;

public class ConfirmClickListener implements TitleBar2.TitleClickListener {
    public final StockPriceRemindActivity activity;

    public ConfirmClickListener(StockPriceRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // validateInput returns true when a field is invalid. The fields are checked in the order
        // high, low, range, and the first one that fails stops the save.
        if (StockPriceRemindActivity.validateInput(activity, activity.highPriceEdit, 1)) return;
        if (StockPriceRemindActivity.validateInput(activity, activity.lowPriceEdit, 2)) return;
        if (StockPriceRemindActivity.validateInput(activity, activity.dayRangeEdit, 3)) return;

        if (activity.remindBean != null && activity.remindBean.data != null) {
            activity.remindBean.data.high = activity.highPriceEdit.getText().toString();
            activity.remindBean.data.low = activity.lowPriceEdit.getText().toString();
            activity.remindBean.data.range = activity.dayRangeEdit.getText().toString();
            // Switches are stored inverted as disable flags: a checked switch gives 0 and an
            // unchecked one gives 1. For example, lowSwitch off saves disableLow as 1.
            activity.remindBean.data.disableHigh = !activity.highSwitch.isChecked() ? 1 : 0;
            activity.remindBean.data.disableLow = !activity.lowSwitch.isChecked() ? 1 : 0;
            activity.remindBean.data.disableRange = !activity.dayRangeSwitch.isChecked() ? 1 : 0;
        } else {
            // A new bean is built when nothing was loaded or the loaded bean has no data. Only
            // this branch sets stockCode, from activity.stockCode; the other branch leaves the
            // loaded value in place.
            activity.remindBean = new StockPriceRemindBean();

            StockPriceRemindBean.DataBean dataBean = new StockPriceRemindBean.DataBean();
            dataBean.stockCode = activity.stockCode;
            dataBean.high = activity.highPriceEdit.getText().toString();
            dataBean.low = activity.lowPriceEdit.getText().toString();
            dataBean.range = activity.dayRangeEdit.getText().toString();
            dataBean.disableHigh = !activity.highSwitch.isChecked() ? 1 : 0;
            dataBean.disableLow = !activity.lowSwitch.isChecked() ? 1 : 0;
            dataBean.disableRange = !activity.dayRangeSwitch.isChecked() ? 1 : 0;
            activity.remindBean.data = dataBean;
        }
        StockPriceRemindBean bean = activity.remindBean;
        // The request is kept in activity.saveTask before exec starts it. On success,
        // RemindSaveCallback closes the screen.
        activity.saveTask = new RemindSaveCallback(activity, activity, true, bean);
        activity.saveTask.exec();
    }
}
