/*
 * Reacts to a date picked in the dragon-tiger list's wheel dialog. The selected item is shown as
 * the date text, stored as the activity's tradeDate, and used to reload the market list.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.market.ui.activity.DragonTigerMarketActivity;

import app.market.widget.SingleWheelDialog;
import org.jetbrains.annotations.NotNull;

/**
 * 描述:龙虎榜选择监听
 */
public final class DragonTigerMarketSelectListener implements SingleWheelDialog.OnWheelResultListener {
    public final DragonTigerMarketActivity activity;

    public DragonTigerMarketSelectListener(DragonTigerMarketActivity dragonTigerMarketActivity) {
        this.activity = dragonTigerMarketActivity;
    }

    @Override
    public void onItemSelected(@NotNull Object data, int position) {
        DragonTigerMarketActivity marketActivity = activity;
        marketActivity.setDateText(data);
        DragonTigerMarketActivity marketActivity2 = activity;
        // The wheel data must be Strings because of this cast; tradeDate is assigned before
        // loadMarketList so that the reload sees the new date.
        marketActivity2.tradeDate = (String) data;
        marketActivity2.loadMarketList();
    }

    /**
     * Confirmation does nothing here; selecting an item is enough to trigger the reload.
     */
    @Override
    public void onConfirmed(@NotNull Object data, int position) {
    }
}
