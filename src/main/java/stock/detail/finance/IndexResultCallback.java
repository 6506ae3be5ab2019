/*
 * Mirrors IndexCallback for an IndexPresenter. finIndex goes to showQuotes when non-null,
 * otherwise TAG_NO_DATA is shown with an empty message, and a request failure shows TAG_EXCEPTION
 * with msg, which may be null.
 */
package stock.detail.finance;

import com.jd.jr.stock.frame.widget.EmptyNewView;
import com.jd.jr.stock.market.bean.QuotationsBaseBean;
import com.jd.jr.stock.market.detail.brief.bean.DetailsModelBean;

import jhttp.callback.HttpCallback;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IndexResultCallback implements HttpCallback {
    @Override
    public void onFailure(@NotNull String code, @Nullable String msg) {
        if (presenter.isViewAttached()) {
            presenter.view.showEmptyState(EmptyNewView.EmptyViewType.TAG_EXCEPTION, msg);
        }
    }

    @Override
    public void onSuccess(@NotNull Object data) {
        QuotationsBaseBean bean = (QuotationsBaseBean) data;
        if (presenter.isViewAttached()) {
            ArrayList<DetailsModelBean> finIndex = bean.getFinIndex();
            // Only null counts as no data; an empty list is still passed to showQuotes.
            if (finIndex != null) {
                presenter.view.showQuotes(finIndex);
            } else {
                presenter.view.showEmptyState(EmptyNewView.EmptyViewType.TAG_NO_DATA, "");
            }
        }
    }

    public final IndexPresenter presenter;

    /**
     * No work after either outcome; view updates happen only in the two callbacks above.
     */
    @Override
    public void onComplete() {
    }

    public IndexResultCallback(IndexPresenter presenter) {
        super();
        this.presenter = presenter;
    }
}
