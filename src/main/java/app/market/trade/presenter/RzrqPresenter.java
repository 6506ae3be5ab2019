/*
 * Presenter for the Rzrq screen. The trade-day and query callbacks forward their results to the
 * view through its two static methods. notifyRzrqResult also works out the hasData flag from the
 * bean's nested data list.
 */
package app.market.trade.presenter;

import com.jd.jr.stock.market.bean.MarketRzrqBean;
import com.jd.jr.stock.market.bean.MarketRzrqDataItem;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.market.trade.view.RzrqView;
import app.stock.fragment.base.mvp.BasePresenter;

public final class RzrqPresenter extends BasePresenter<RzrqView> {

    public static final void setTradeDays(RzrqPresenter presenter, @Nullable List list) {
        presenter.view.showTradeDays(list);
    }

    // Reports hasData = true only when the bean carries a non-empty rzrq data list
    public static final void notifyRzrqResult(RzrqPresenter presenter, boolean refresh, @Nullable MarketRzrqBean bean) {

        MarketRzrqDataItem rzrqDataItem;
        List<List<String>> data;
        // The assignment inside the condition reads getRzrq once. A null bean, which is what the
        // failure path sends, or a null rzrq item leaves data null.
        if (bean != null && (rzrqDataItem = bean.getRzrq()) != null) {
            data = rzrqDataItem.getData();
        } else {
            data = null;
        }
        if (data != null) {
            // These checks repeat the ones above, so when data is non-null only the list size
            // decides the flag. A list of three rows returns early with true, while an empty list
            // falls through to false.
            if (bean == null) {
                presenter.view.showRzrq(bean, refresh, true);
                return;
            }
            MarketRzrqDataItem rzrq = bean.getRzrq();
            if (rzrq == null) {
                presenter.view.showRzrq(bean, refresh, true);
                return;
            }
            List<List<String>> rzrqData = rzrq.getData();
            if (rzrqData == null || rzrqData.size() != 0) {
                presenter.view.showRzrq(bean, refresh, true);
                return;
            }
        }
        // Reached for a null bean, a missing rzrq item or data list, or an empty list. The bean is
        // still passed, so it may be null.
        presenter.view.showRzrq(bean, refresh, false);
    }
}
