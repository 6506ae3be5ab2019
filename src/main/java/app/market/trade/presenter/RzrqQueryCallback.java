/*
 * Forwards the Rzrq query response to RzrqPresenter.notifyRzrqResult with the refresh flag given
 * at construction. A failure sends a null bean, which that method reports with hasData false.
 */
package app.market.trade.presenter;

import com.jd.jr.stock.frame.utils.LogUtils;
import com.jd.jr.stock.market.bean.MarketRzrqBean;

import org.jetbrains.annotations.NotNull;

import jhttp.callback.HttpCallback;

public final class RzrqQueryCallback implements HttpCallback {

    public final RzrqPresenter presenter;
    /**
     * Carried through unchanged to showRzrq.
     */
    public final boolean refresh;

    @Override
    public void onFailure(@NotNull String errCode, @NotNull String errMsg) {
        LogUtils.i("MarketRzrqBean0："+"  onFail " + errMsg);
        RzrqPresenter.notifyRzrqResult(this.presenter, this.refresh, null);
    }

    @Override
    public void onSuccess(Object obj) {
        MarketRzrqBean result = (MarketRzrqBean) obj;
        LogUtils.i("MarketRzrqBean0："+"  "+result);
        RzrqPresenter.notifyRzrqResult(this.presenter, this.refresh, result);
    }

    public RzrqQueryCallback(RzrqPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    /**
     * Nothing runs on completion; every view update happens in onSuccess or onFailure.
     */
    @Override
    public void onComplete() {

    }
}
