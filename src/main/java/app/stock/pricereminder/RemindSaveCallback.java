/*
 * Ends the price-reminder screen once the save request succeeds. It sets result code -1, which is
 * Activity.RESULT_OK, then calls closeActivity before finish; only the success path is handled
 * here.
 */
package app.stock.pricereminder;

import android.content.Context;

import com.jd.jr.stock.market.detail.custom.activity.StockPriceRemindActivity;
import com.jd.jr.stock.market.detail.custom.bean.StockPriceRemindBean;

import stock.detail.request.StockPriceRemindSaveRequest;

public class RemindSaveCallback extends StockPriceRemindSaveRequest {
    public final StockPriceRemindActivity activity;
    public RemindSaveCallback(StockPriceRemindActivity activity, Context context, boolean verify, StockPriceRemindBean bean) {
        super(context, verify, bean);
        this.activity = activity;
    }

    @Override
    public void onExecSuccess(Object result) {
        activity.setResult(-1);
        activity.closeActivity();
        activity.finish();
    }
}
