/*
 * Receives Dzjy detail for one stock; SelfStockDzjyPresenter passes hasData true even when data is
 * null.
 */
package app.market.trade.view;

import com.jd.jr.stock.market.bean.SelfStockDzjyBean;

import org.jetbrains.annotations.Nullable;

import app.stock.fragment.base.mvp.MvpView;

public interface SelfStockDzjyView extends MvpView {

    void showSelfStockDzjy(@Nullable SelfStockDzjyBean data, boolean refresh, boolean hasData);
}
