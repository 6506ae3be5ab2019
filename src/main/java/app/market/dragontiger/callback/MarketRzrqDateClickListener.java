/*
 * Opens the margin-trading date picker. Every click reports a click event. The first click builds
 * a SingleWheelDialog from a copy of the activity's dateList, preselects the first entry and
 * attaches a MarketRzrqItemSelectListener. The dialog is cached in the activity's dateDialog and
 * shown on every click.
 */
package app.market.dragontiger.callback;

import android.view.View;

import com.jd.jr.stock.market.ui.activity.MarketRzrqActivity;

import java.util.ArrayList;

import app.track.ClickTracker;
import app.market.widget.SingleWheelDialog;

/**
 * 描述:融资融券日期选择 {@link MarketRzrqActivity}
 */
public final class MarketRzrqDateClickListener implements View.OnClickListener {
    public final MarketRzrqActivity activity;

    public MarketRzrqDateClickListener(MarketRzrqActivity marketRzrqActivity) {
        this.activity = marketRzrqActivity;
    }

    @Override
    public final void onClick(View view) {
        MarketRzrqActivity marketRzrqActivity = this.activity;
        // The click is reported before the dialog is built or shown, so every tap is counted.
        new ClickTracker().reportClick("gorzrq_market", "jdgp_hs_rzrq_date_click");
        SingleWheelDialog dialog = marketRzrqActivity.dateDialog;
        // 首次点击时用日期列表创建选择弹窗
        if (dialog == null) {
            // A null dateList leaves this copy empty. Because the dialog is cached, it is not
            // rebuilt when dateList becomes available later.
            ArrayList<String> dates = new ArrayList<>();
            Iterable<String> dateList = marketRzrqActivity.dateList;
            if (dateList != null) {
                for (String date : dateList) {
                    dates.add(date);
                }
            }
            (marketRzrqActivity.dateDialog = new SingleWheelDialog(marketRzrqActivity)).setDataList(dates);
            SingleWheelDialog createdDialog = marketRzrqActivity.dateDialog;
            if (createdDialog != null) {
                // The first date starts out selected.
                createdDialog.selectPosition(0);
            }
            SingleWheelDialog wheelDialog = marketRzrqActivity.dateDialog;
            if (wheelDialog != null) {
                wheelDialog.listener = new MarketRzrqItemSelectListener(marketRzrqActivity, dates);
            }
            dialog = wheelDialog;
        }
        if (dialog != null) {
            dialog.show();
        }
    }
}
