/*
 * Handles the trading-day lookup that comes before the first dividend page. The first entry of the
 * returned trade-day list is stored in the activity's stockCode, and then loadBonusPage is called
 * with false. A request failure shows the exception empty view, and a null or empty list shows the
 * no-data view; both pass false as the refreshing flag.
 */
package app.market.dragontiger.callback;

import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.market.bean.DragonTigerTradeDayBean;
import com.jd.jr.stock.market.ui.activity.BonusShareMarketActivity;

import java.util.List;

import jhttp.callback.HttpCallback;
import org.jetbrains.annotations.NotNull;

/**
 * 描述: 获取交易日的回调
 */
public final class BonusShareTradeDayCallback implements HttpCallback {

    public final BonusShareMarketActivity activity;

    public BonusShareTradeDayCallback(BonusShareMarketActivity bonusShareMarketActivity) {
        this.activity = bonusShareMarketActivity;
    }

    @Override
    public void onFailure(@NotNull String str, @NotNull String str2) {
        BonusShareMarketActivity.onLoadFailed(this.activity, false, EmptyNewView.EmptyViewType.TAG_EXCEPTION);
    }

    @Override
    public void onSuccess(Object obj) {
        DragonTigerTradeDayBean dragonTigerTradeDayBean = (DragonTigerTradeDayBean) obj;
        List<String> tradeDay = dragonTigerTradeDayBean.getTradeDay();
        if (tradeDay != null) {
            if (!tradeDay.isEmpty()) {
                // Only index 0 is used; with three trade days returned, for example, the first is
                // stored and the other two are ignored.
                this.activity.stockCode = tradeDay.get(0);
                BonusShareMarketActivity.loadBonusPage(this.activity, false);
            } else {
                BonusShareMarketActivity.onLoadFailed(this.activity, false, EmptyNewView.EmptyViewType.TAG_NO_DATA);
            }
        } else {
            BonusShareMarketActivity.onLoadFailed(this.activity, false, EmptyNewView.EmptyViewType.TAG_NO_DATA);
        }
    }

    @Override
    public void onComplete() {
    }
}
