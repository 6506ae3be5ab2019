/*
 * Applies a sort type chosen in the adapter. The type becomes both sortDirection and the header's
 * title mode, sort columns 3 and 4 shift to 5 and 6 or back, the adapter's sortState follows, the
 * list reloads, and then clearPending runs.
 */
package market.listener;

import app.market.adapter2.UsStockChangeAdapter;
import com.jd.jr.stock.market.quotes.ui.activity.USMarketChangeTopListActivity;

public class USChangeTopTypeListener implements UsStockChangeAdapter.OnSortChangeListener {

    public final USMarketChangeTopListActivity activity;

    public USChangeTopTypeListener(USMarketChangeTopListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSortChanged(int type) {
        activity.sortDirection = type;

        // type 1 maps sort columns 3/4 to 5/6, any other type maps them back
        if (type == 1) {
            if (activity.sortColumn == 3) {
                activity.sortColumn = 5;
            } else if (activity.sortColumn == 4) {
                activity.sortColumn = 6;
            }
        } else {
            if (activity.sortColumn == 5) {
                activity.sortColumn = 3;
            } else if (activity.sortColumn == 6) {
                activity.sortColumn = 4;
            }
        }
        activity.headerView.setTitleMode(type);
        // This is set after the remap so the adapter shows the same column the request uses:
        // column 3 with type 1 becomes 5 in both places.
        activity.adapter.sortState = activity.sortColumn;

        activity.loadPage(false, false);

        activity.clearPending();
    }
}
