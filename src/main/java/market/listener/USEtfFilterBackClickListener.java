/*
 * Closes the ETF filter screen by finishing the activity when its title bar button is clicked. No
 * filter choices are passed on from here.
 */
package market.listener;

import android.view.View;

import app.ui.titlebar.TitleBarImageButton;
import com.jd.jr.stock.market.quotes.ui.activity.USMarketEtfFilterActivity;

public class USEtfFilterBackClickListener implements TitleBarImageButton.ButtonClickListener {

    public final USMarketEtfFilterActivity activity;

    public USEtfFilterBackClickListener(USMarketEtfFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
