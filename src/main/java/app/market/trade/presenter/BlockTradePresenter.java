/*
 * Presenter for the block-trade screen; the trade-day callback calls its static setTradeDays to
 * push a day list, possibly null, to the view.
 */
package app.market.trade.presenter;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.market.trade.view.BlockTradeView;
import app.stock.fragment.base.mvp.BasePresenter;

public final class BlockTradePresenter extends BasePresenter<BlockTradeView> {

    public static final void setTradeDays(BlockTradePresenter presenter, @Nullable List list) {
        presenter.view.showTradeDays(list);
    }
}
