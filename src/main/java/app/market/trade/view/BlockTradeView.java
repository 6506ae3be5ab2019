/*
 * Block-trade view contract; presenters and callbacks may pass null for the day list or the trade
 * bean.
 */
package app.market.trade.view;

import com.jd.jr.stock.market.bean.MarketBlockTradeBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.stock.fragment.base.mvp.MvpView;

public interface BlockTradeView extends MvpView {

    void showTradeDays(@Nullable List<String> data);

    void showBlockTrade(@Nullable MarketBlockTradeBean data, boolean refresh, boolean hasData);
}
