/*
 * Applies a date picked in the single-wheel dialog to MarketDzjyActivity. On selection it takes
 * the entry at the chosen position from dateList and stores it as currentDate. It then shows the
 * date through setDate and reloads with loadData(true). Confirming does nothing.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.market.ui.activity.MarketDzjyActivity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.market.widget.SingleWheelDialog;

public final class MarketDzjyPickerListener implements SingleWheelDialog.OnWheelResultListener {
    public final MarketDzjyActivity activity;

    public MarketDzjyPickerListener(MarketDzjyActivity marketDzjyActivity, ArrayList arrayList) {
        this.activity = marketDzjyActivity;
    }

    @Override
    public void onItemSelected(@NotNull Object item, int position) {
        MarketDzjyActivity marketDzjyActivity = activity;
        List<String> dateList = marketDzjyActivity.dateList;
        // The wheel position indexes dateList directly, so the dialog's items must be in the same
        // order as dateList.
        marketDzjyActivity.currentDate = String.valueOf(dateList != null ? dateList.get(position) : null);
        MarketDzjyActivity marketDzjyActivity2 = activity;
        String currentDate = marketDzjyActivity2.currentDate;
        // setDate receives an empty string instead of null.
        marketDzjyActivity2.setDate(currentDate == null ? "" : currentDate);
        activity.loadData(true);
    }

    @Override
    public void onConfirmed(@NotNull Object item, int position) {
    }
}
