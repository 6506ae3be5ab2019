/*
 * Applies a date chosen in the margin-trading wheel dialog. The activity's dateList entry at the
 * chosen position becomes currentDate, is shown through setDate, and data is reloaded with
 * loadData(true).
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.market.ui.activity.MarketRzrqActivity;

import java.util.ArrayList;
import java.util.List;

import app.market.widget.SingleWheelDialog;
import org.jetbrains.annotations.NotNull;

/**
 * 描述:融资融券item ({@link MarketRzrqActivity}的{@link SingleWheelDialog}选择监听)
 */
public final class MarketRzrqItemSelectListener implements SingleWheelDialog.OnWheelResultListener {
    public final MarketRzrqActivity activity;

    /**
     * The date list passed in is not stored; selections are looked up in the activity's dateList
     * instead.
     */
    public MarketRzrqItemSelectListener(MarketRzrqActivity marketRzrqActivity, ArrayList arrayList) {
        this.activity = marketRzrqActivity;
    }

    @Override
    public void onItemSelected(@NotNull Object data, int position) {
        MarketRzrqActivity marketRzrqActivity = activity;
        List<String> list = marketRzrqActivity.dateList;
        // position must lie within dateList, because get is called without a range check.
        marketRzrqActivity.currentDate = String.valueOf(list != null ? list.get(position) : null);
        MarketRzrqActivity marketRzrqActivity2 = activity;
        String str = marketRzrqActivity2.currentDate;
        if (str == null) {
            str = "";
        }
        marketRzrqActivity2.setDate(str);
        activity.loadData(true);
    }

    /**
     * Confirmation is ignored, because the reload already happens on selection.
     */
    @Override
    public void onConfirmed(@NotNull Object data, int position) {
    }
}
