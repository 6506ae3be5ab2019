/*
 * Handles a title bar button click on the margin trading screen by calling SearchStatTracker's
 * trackBlockSearch with the activity, 0 and "7". Nothing else on the screen changes.
 */
package market.listener;

import android.view.View;

import app.stock.track.SearchStatTracker;
import app.ui.titlebar.TitleBarImageButton;
import com.jd.jr.stock.market.quotes.ui.activity.MarginTradingActivity;

public class MarginTradingClickListener implements TitleBarImageButton.ButtonClickListener {

    public final MarginTradingActivity activity;

    public MarginTradingClickListener(MarginTradingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SearchStatTracker.getInstance().trackBlockSearch(activity, 0, "7");
    }
}
