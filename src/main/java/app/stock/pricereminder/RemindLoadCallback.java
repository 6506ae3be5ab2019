/*
 * Receives the saved price-reminder settings and fills the activity's form with them. On success
 * it stores the bean on the activity and colors the three inputs by whether each alert is enabled.
 * It then sets their texts and switches, and finally clears the activity's initializing flag.
 */
package app.stock.pricereminder;

import android.content.Context;

import app.util2.AppUtils;
import app.util2.ConvertUtils;

import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.detail.custom.activity.StockPriceRemindActivity;
import com.jd.jr.stock.market.detail.custom.bean.StockPriceRemindBean;

import stock.detail.request.StockPriceRemindRequest;

public class RemindLoadCallback extends StockPriceRemindRequest {
    public final StockPriceRemindActivity activity;
    public RemindLoadCallback(StockPriceRemindActivity activity, Context context, boolean verify, String stockCode) {
        super(context, verify, stockCode);
        this.activity = activity;
    }

    @Override
    public void onExecSuccess(Object result) {
        // A null result or null data leaves the form unchanged, but initializing is still cleared
        // below.
        StockPriceRemindBean remindBean = (StockPriceRemindBean) result;
        boolean next = true;
        if (remindBean != null && remindBean.data != null) {
            activity.remindBean = remindBean;
            StockPriceRemindBean.DataBean dataBean = remindBean.data;
            // Each color is set before its text. The high color comes from getPriceColor, given
            // the enabled state and the parsed high value.
            this.activity.highPriceEdit.setTextColor(AppUtils.getColorCompat(this.activity,
                    activity.getPriceColor(dataBean.disableHigh == 0, ConvertUtils.parseFloat(dataBean.getHigh()))));
            float lowPrice = ConvertUtils.parseFloat(dataBean.getLow());
            // an enabled low alert at or above the current price is shown in red
            int lowColor = R.color.shhxj_color_level_three;
            // Low color rule: disabled uses black_light, enabled at or above basePrice uses
            // red, and anything else uses level_three. Example: with basePrice 10, an enabled
            // low of 10.5 is red and 9.8 is level_three.
            if (dataBean.disableLow == 0) {
                if (lowPrice >= activity.basePrice) {
                    lowColor = R.color.shhxj_color_red;
                }
            } else {
                lowColor = R.color.black_light;
            }
            this.activity.lowPriceEdit.setTextColor(AppUtils.getColorCompat(this.activity, lowColor));
            this.activity.dayRangeEdit.setTextColor(AppUtils.getColorCompat(this.activity,
                    activity.getSwitchColor(dataBean.disableRange == 0)));
            this.activity.highPriceEdit.setText(dataBean.getHigh());
            this.activity.lowPriceEdit.setText(dataBean.getLow());
            this.activity.dayRangeEdit.setText(dataBean.getRange());
            // Each switch is checked exactly when its disable flag is 0, which is the inverse of
            // how ConfirmClickListener stores it.
            this.activity.highSwitch.setChecked(dataBean.disableHigh == 0);
            this.activity.lowSwitch.setChecked(dataBean.disableLow == 0);
            if (dataBean.disableRange != 0) {
                next = false;
            }
            // next starts true and turns false for any nonzero disableRange, so the range switch
            // is checked only when the flag is 0.
            this.activity.dayRangeSwitch.setChecked(next);
        }
        // Cleared on every successful load, with or without data.
        if (activity.initializing) {
            activity.initializing = false;
        }
    }
}
