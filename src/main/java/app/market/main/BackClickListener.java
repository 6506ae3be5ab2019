/*
 * Ends the screen when clicked by finishing the host activity of the MarketFragment passed in.
 */
package app.market.main;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    public final MarketFragment activity;
    public BackClickListener(MarketFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.host.finish();
    }
}
