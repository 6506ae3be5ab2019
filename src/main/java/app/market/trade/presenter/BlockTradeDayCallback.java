/*
 * Receives the block-trade trade-day response and passes its day list to
 * BlockTradePresenter.setTradeDays, which forwards it to the presenter's view. A failed request
 * and a response without trade days both send null, so the view handles one empty case.
 */
package app.market.trade.presenter;

import com.jd.jr.stock.frame.utils.LogUtils;
import com.jd.jr.stock.market.bean.DragonTigerTradeDayBean;

import org.jetbrains.annotations.NotNull;

import jhttp.callback.HttpCallback;

/**
 * Description: 获取大宗交易交易日回调
 */
public final class BlockTradeDayCallback implements HttpCallback {
    public final BlockTradePresenter presenter;

    public BlockTradeDayCallback(BlockTradePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(@NotNull String code, @NotNull String msg) {
        BlockTradePresenter.setTradeDays(this.presenter, null);
    }

    @Override
    public void onSuccess(Object result) {
        DragonTigerTradeDayBean data = (DragonTigerTradeDayBean) result;

        LogUtils.d("doRequestTradeDay", "data: " + data);
        // getTradeDay is read twice, once to test and once to pass, so any list that is present
        // goes through as is.
        if (null != data.getTradeDay()) {
            BlockTradePresenter.setTradeDays(this.presenter, data.getTradeDay());
        } else {
            BlockTradePresenter.setTradeDays(this.presenter, null);
        }
    }

    @Override
    public void onComplete() {
    }
}
