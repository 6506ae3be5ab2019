/*
 * Closes the price-reminder screen from the title-bar button. It first sets result code -1, which
 * equals Activity.RESULT_OK, so the caller receives a success result.
 */
package app.stock.pricereminder;

import android.view.View;

import app.ui.titlebar.TitleBarImageButton;

import com.jd.jr.stock.market.detail.custom.activity.StockPriceRemindActivity;

public class CancelClickListener implements TitleBarImageButton.ButtonClickListener {
    public final StockPriceRemindActivity activity;

    public CancelClickListener(StockPriceRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(-1);
        activity.finish();
    }
}
