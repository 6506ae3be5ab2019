/*
 * Builds the comment-list request for one object and page, sends it on the io scheduler, and
 * routes the parsed CommentResponseBean to CommentSuccessConsumer or failures to the model's
 * shared error consumer.
 */
package app.comment;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.NetworkClient;

import com.jd.jt2.app.bean.CommentResponseBean;
import com.jd.jt2.app.vu.comment.CommentModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * comment presenter
 *
 */
public class CommentPresenter extends BasePresenter<CommentContract, CommentModel> {

    public void requestComments(String infoId, int pageIndex, int pageSize) {
        BaseModel baseModel = this.model;
        // Without a model nothing is requested and no callback runs, so the refresh indicator
        // stops only through its 5000 ms delay.
        if (baseModel != null) {
            CommentModel model = (CommentModel) baseModel;
            Class<CommentResponseBean> responseClass = CommentResponseBean.class;
            // pageNum is 1-based, matching CommentView.pageIndex, and datasource is fixed at "2".
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.COMMENT_LIST)
                    .addParam("commentObjectId", infoId).addParam("datasource", "2").addParam("pageNum", pageIndex)
                    .addParam("pageSize", pageSize);
            // No observeOn is applied, so results arrive on the thread the source emits on;
            // CommentView re-posts them to its Handler.
            StringHelper.queryWithMapper(responseClass, NetworkClient.INSTANCE, requestModel, null)
                    .subscribeOn(Schedulers.io()).subscribe(new CommentSuccessConsumer(model), model.errorConsumer, Functions.EMPTY_ACTION);
        }
    }

}
