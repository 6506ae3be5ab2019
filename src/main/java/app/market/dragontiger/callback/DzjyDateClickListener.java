/*
 * Reports the date click, then shows a date picker. The SingleWheelDialog is built on the first
 * click and cached in activity.dateDialog, so later clicks reuse it. Building it copies
 * activity.dateList (an empty copy when that is null), selects position 0, and attaches a
 * MarketDzjyPickerListener that holds the same copied list, so wheel positions index into that
 * list.
 */
package app.market.dragontiger.callback;

import android.view.View;

import app.toast.dialog.BaseDialog;
import app.market.widget.SingleWheelDialog;
import app.track.ClickTracker;

import com.jd.jr.stock.market.ui.activity.MarketDzjyActivity;

import java.util.ArrayList;

public final class DzjyDateClickListener implements View.OnClickListener {
    public final MarketDzjyActivity activity;

    public DzjyDateClickListener(MarketDzjyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new ClickTracker().reportClick("godzjy_market", "jdgp_hs_dzjy_date_click");
        // Dates added to dateList after the first click do not appear, because the cached dialog
        // keeps its original copy.
        BaseDialog dialog = activity.dateDialog;
        if (dialog == null) {
            // The date picker is created lazily from the dates the activity holds
            ArrayList<String> dates = new ArrayList<>();
            Iterable<String> dateList = activity.dateList;
            if (dateList != null) {
                for (String date : dateList) {
                    dates.add(date);
                }
            }
            activity.dateDialog = new SingleWheelDialog(activity);
            activity.dateDialog.setDataList(dates);
            if (activity.dateDialog != null) {
                activity.dateDialog.selectPosition(0);
            }
            SingleWheelDialog created = activity.dateDialog;
            if (created != null) {
                created.listener = new MarketDzjyPickerListener(activity, dates);
            }
            dialog = created;
        }
        if (dialog != null) {
            dialog.show();
        }
    }
}
