/*
 * Flips the header's orderType between 1 and 2; any other value becomes 1. It then refreshes the
 * arrows and reports the result with titleMode to the header's listener.
 */
package app.market.quotes.ui.fund.head;

import android.view.View;

import com.jd.jr.stock.market.quotes.ui.view.ChangeTopHeaderView;

public class TopHeaderToggleListener implements View.OnClickListener {
    public final ChangeTopHeaderView header;

    public TopHeaderToggleListener(ChangeTopHeaderView header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        if (header.orderType == 1) {
            header.orderType = 2;
        } else {
            header.orderType = 1;
        }
        header.refreshArrowState(header.orderType);
        header.listener.onOrderItemClick(header.orderType, header.titleMode);
    }
}
