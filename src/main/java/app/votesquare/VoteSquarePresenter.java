/*
 * Builds one page request for the vote entries, runs it on the io scheduler and delivers the
 * mapped response on the main thread. A GagsConsumer carries the requested page number and hands
 * the list to the layout through the layout's message handler. Failures go to the model's error
 * handler.
 */
package app.votesquare;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.mvp.BaseView;
import app.net.StringHelper;
import app.util.NetworkClient;

import com.jd.jt2.app.bean.TaurusGagsListResponseBean;
import com.jd.jt2.app.vu.taurus.votesquare.VoteSquareModel;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Loads the vote entries of the square page by page and hands each page to the layout.
 */
public class VoteSquarePresenter extends BasePresenter<BaseView, VoteSquareModel> {

    public final void loadGags(int pageNum, int pageSize) {
        // Without a model no request is made; the layout sets the model before its first call.
        if (model == null) return;
        NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.TAURUS_GAGS_URL)
                .addParam("pageNum", pageNum).addParam("pageSize", pageSize);
        StringHelper.queryWithMapper(TaurusGagsListResponseBean.class, NetworkClient.INSTANCE, requestModel, null)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new GagsConsumer(this, pageNum), model.errorHandler, Functions.EMPTY_ACTION);
    }

    /**
     * The page number travels with the callback, and the response is not read for it; showGags
     * needs it to decide between replacing and appending.
     */
    public static final class GagsConsumer implements Consumer {
        public final VoteSquarePresenter presenter;
        public final int pageNum;

        public GagsConsumer(VoteSquarePresenter presenter, int pageNum) {
            this.presenter = presenter;
            this.pageNum = pageNum;
        }

        @Override
        public final void accept(Object obj) {
            TaurusGagsListResponseBean bean = (TaurusGagsListResponseBean) obj;
            // With null data the layout only clears loading, leaving pageNum and hasMore
            // unchanged, so a later bottom scroll asks for the same page again.
            if (presenter.view instanceof VoteSquareLayout && bean.getData() != null) {
                VoteSquareLayout layout = (VoteSquareLayout) presenter.view;
                // The page is applied later on the layout's handler, not here, so removing that
                // handler's pending messages discards a page that has not been applied yet.
                layout.messageHandler.post(() -> layout.showGags(bean.getData(), pageNum));
            } else if (presenter.view instanceof VoteSquareLayout) {
                ((VoteSquareLayout) presenter.view).loading = false;
            }
        }
    }
}
