/*
 * Handles the block-trade query response. It passes the bean, or null on failure, to the
 * presenter's view together with the refresh flag fixed at construction. Both paths return early
 * when no view is attached.
 */
package app.market.trade.presenter;

import com.jd.jr.stock.frame.utils.LogUtils;
import com.jd.jr.stock.market.bean.MarketBlockTradeBean;

import org.jetbrains.annotations.NotNull;

import jhttp.callback.HttpCallback;

public final class BlockTradeQueryCallback implements HttpCallback {

    public final BlockTradePresenter presenter;
    /**
     * Passed unchanged to showBlockTrade on both success and failure.
     */
    public final boolean refresh;

    public BlockTradeQueryCallback(BlockTradePresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(@NotNull String errCode, @NotNull String errMsg) {
        LogUtils.i("presenter dzjy", "doRzrqQuery  onFail: " + errMsg);
        // Checked before presenter.view is touched, so a response that arrives after the view
        // detached is dropped.
        if (!presenter.isViewAttached()) {
            return;
        }

        presenter.view.showBlockTrade(null, refresh, false);
    }

    @Override
    public void onSuccess(Object obj) {
        MarketBlockTradeBean result = (MarketBlockTradeBean) obj;

        LogUtils.i("presenter dzjy", "doRzrqQuery  onSuccess: " + result);
        if (!presenter.isViewAttached()) {
            return;
        }

        // hasData is false here as well as on failure.
        presenter.view.showBlockTrade(result, refresh, false);
    }

    @Override
    public void onComplete() {
        LogUtils.i("presenter dzjy", "doRzrqQuery onComplete");
    }
}
