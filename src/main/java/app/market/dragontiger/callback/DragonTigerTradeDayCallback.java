/*
 * Handles the list of trading days that feeds the dragon-tiger date picker. On success with a
 * non-empty list, it stores the list as dateList and shows the first day as the selected date. It
 * also sets tradeDate to that day and only then asks the activity to load the market list. A null
 * list shows the no-data state. A failed request hides the picker group and shows the exception
 * state.
 */
package app.market.dragontiger.callback;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.market.R;
import com.jd.jr.stock.market.bean.DragonTigerTradeDayBean;
import com.jd.jr.stock.market.ui.activity.DragonTigerMarketActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import jhttp.callback.HttpCallback;

public final class DragonTigerTradeDayCallback implements HttpCallback {
    public final DragonTigerMarketActivity activity;

    @Override
    public void onComplete() {
    }

    public DragonTigerTradeDayCallback(DragonTigerMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NotNull String code, @NotNull String msg) {
        Group group = (Group) this.activity.findViewById(R.id.time_select);
        // The date picker is hidden when there are no days to pick from.
        group.setVisibility(View.GONE);
        this.activity.emptyViewStateChange(EmptyNewView.EmptyViewType.TAG_EXCEPTION);
    }

    @Override
    public void onSuccess(Object obj) {
        DragonTigerTradeDayBean dragonTigerTradeDayBean = (DragonTigerTradeDayBean) obj;
        List<String> tradeDay = dragonTigerTradeDayBean.getTradeDay();
        if (tradeDay != null) {
            DragonTigerMarketActivity dragonTigerMarketActivity = this.activity;
            Group group = (Group) dragonTigerMarketActivity.findViewById(R.id.time_select);
            // An empty list still shows the picker and replaces dateList, but
            // loads no market data.
            group.setVisibility(View.VISIBLE);
            dragonTigerMarketActivity.dateList = tradeDay;
            if (!tradeDay.isEmpty()) {
                // The first entry is the default day, and tradeDate is assigned before
                // loadMarketList is called, so the new day is in place when the load starts.
                dragonTigerMarketActivity.setDateText(tradeDay.get(0));
                this.activity.tradeDate = tradeDay.get(0);
                this.activity.loadMarketList();
            }
            return;
        }
        // A null list, unlike an empty one, leaves the picker's visibility and dateList as they
        // were.
        this.activity.emptyViewStateChange(EmptyNewView.EmptyViewType.TAG_NO_DATA);
    }
}
