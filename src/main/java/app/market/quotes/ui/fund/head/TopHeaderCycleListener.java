/*
 * Cycles the header's orderType inside the pair 3/4 or the pair 5/6. From any other value it
 * starts the pair picked by titleMode: 5 when titleMode is 1, otherwise 3. It then refreshes the
 * arrows and reports the new order type with titleMode to the header's listener.
 */
package app.market.quotes.ui.fund.head;

import android.view.View;

import com.jd.jr.stock.market.quotes.ui.view.ChangeTopHeaderView;

public class TopHeaderCycleListener implements View.OnClickListener {
    public final ChangeTopHeaderView header;

    public TopHeaderCycleListener(ChangeTopHeaderView header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        if (header.orderType == 3) {
            header.orderType = 4;
        } else if (header.orderType == 4) {
            header.orderType = 3;
        } else if (header.orderType == 5) {
            header.orderType = 6;
        } else if (header.orderType == 6) {
            header.orderType = 5;
        } else if (header.titleMode == 1) {
            header.orderType = 5;
        } else {
            header.orderType = 3;
        }
        header.refreshArrowState(header.orderType);
        header.listener.onOrderItemClick(header.orderType, header.titleMode);
    }
}
