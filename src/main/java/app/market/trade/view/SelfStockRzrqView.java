/*
 * Receives Rzrq detail for one stock; data is null after a failed request, while hasData stays
 * true.
 */
package app.market.trade.view;

import com.jd.jr.stock.market.bean.SelfStockRzrqBean;

import org.jetbrains.annotations.Nullable;

import app.stock.fragment.base.mvp.MvpView;

public interface SelfStockRzrqView extends MvpView {

    void showSelfStockRzrq( @Nullable SelfStockRzrqBean data,boolean refresh, boolean hasData);
}
