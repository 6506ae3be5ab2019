/*
 * Rzrq view contract fed by RzrqPresenter; the day list and the bean may be null after a failed
 * request.
 */
package app.market.trade.view;

import com.jd.jr.stock.market.bean.MarketRzrqBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.stock.fragment.base.mvp.MvpView;

public interface RzrqView extends MvpView {

    void showTradeDays(@Nullable List<String> data);

    void showRzrq(@Nullable MarketRzrqBean data, boolean refresh, boolean hasData);
}
