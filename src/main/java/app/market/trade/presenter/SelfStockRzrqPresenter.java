/*
 * Fetches Rzrq detail for a single stock code and delivers it to the attached view.
 * loadSelfStockRzrq creates a DetailApi request with the dialog turned off. Its inner callback
 * sends the bean, or null on failure, with the refresh flag captured from the call. The
 * getRzrqDetail observable is then subscribed on the RxJava io scheduler and observed. No state is
 * kept between calls.
 */
package app.market.trade.presenter;

import android.content.Context;

import com.jd.jr.stock.frame.utils.LogUtils;
import com.jd.jr.stock.market.bean.SelfStockRzrqBean;

import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import app.market.quotes.api.DetailApi;
import app.market.trade.view.SelfStockRzrqView;
import app.stock.fragment.base.mvp.BasePresenter;
import app.network.http.HttpRequest;
import jhttp.callback.HttpCallback;

public final class SelfStockRzrqPresenter extends BasePresenter<SelfStockRzrqView> {

    public final void loadSelfStockRzrq(@NotNull Context context, final boolean refresh, @NotNull String uCode) {
        HttpRequest request = new HttpRequest<>();
        // Uses the same DetailApi type that request.service is cast to below.
        request.createWithType(context, DetailApi.class, 1);
        request.setShowDialog(false);

        HttpCallback callback = new HttpCallback() {
            @Override
            public void onFailure(@NotNull String errCode, @NotNull String errMsg) {
                LogUtils.i("presenter doRzrqQuery","doRzrqQuery  onFail: " + errMsg);
                // Stops here when no view is attached, so a late response does not reach a
                // detached view.
                if (!SelfStockRzrqPresenter.this.isViewAttached()) {
                    return;
                }

                // Passes hasData true with a null bean; the view tells failure apart by data being
                // null.
                SelfStockRzrqPresenter.this.view.showSelfStockRzrq(null, refresh, true);
            }

            @Override
            public void onSuccess(Object obj) {
                SelfStockRzrqBean result = (SelfStockRzrqBean) obj;

                LogUtils.i("presenter doRzrqQuery","doRzrqQuery  onSuccess: " + result);
                if (!SelfStockRzrqPresenter.this.isViewAttached()) {
                    return;
                }

                SelfStockRzrqPresenter.this.view.showSelfStockRzrq(result, refresh, true);

            }

            @Override
            public void onComplete() {
                LogUtils.i("presenter doRzrqQuery","doRzrqQuery  onComplete");
            }
        };

        // The io scheduler moves the getRzrqDetail network work off the calling thread.
        request.observe(callback, ((DetailApi) request.service).getRzrqDetail(uCode).subscribeOn(Schedulers.io()));
    }
}
