/*
 * Posts a comment the user typed for the item currently shown in the pager. onMessage takes the
 * text, the current item's id and the fragment's two reply fields. It builds a POST_COMMENT
 * request and subscribes on the IO scheduler, and MessageConsumer handles the reply.
 */
package app.pagersnap.comment;

import app.config.ApiUrls;
import app.stock.optional.MessageCallback;
import app.util2.AppUtils;
import app.util.NetworkClient;

import com.jd.jt2.app.vu.pagersnap.vod.PagerSnapModel;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CommentSubmitter implements MessageCallback {

    public final PagerSnapFragment host;

    public CommentSubmitter(PagerSnapFragment host) {
        this.host = host;
    }

    @Override
    public final void onMessage(String s) {
        PagerSnapFragment fragment = host;
        Objects.requireNonNull(fragment);
        // Text that AppUtils.isEmptyStr treats as empty sends nothing.
        if (!AppUtils.isEmptyStr(s)) {
            if (fragment.presenter != null) {
                PagerSnapPresenter pres = fragment.presenter;
                // currentPosition must index pagerSnapList, and the item's id is sent as
                // commentObjectId.
                String trainingId = fragment.pagerSnapList.get(fragment.currentPosition).getInfoId();

                Intrinsics.checkNotNullParameter(trainingId, "trainingId");
                // replyTargetId and replyCommentId go out as parentId and firstLevelId.
                // LoginClickListener sets both to null before it opens the dialog, so that comment
                // is sent without a parent.
                String replyId = fragment.replyTargetId;
                String firstLevelId = fragment.replyCommentId;

                PagerSnapModel _model = pres.model;

                // Without a model the comment is dropped silently.
                if (null != _model) {
                    Intrinsics.checkNotNullParameter(trainingId, "trainingId");
                    // objectSource and datasource are fixed at "2" for every comment posted from
                    // here.
                    NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.POST_COMMENT)
                            .addParam("objectSource", "2")
                            .addParam("content", s)
                            .addParam("parentId", replyId)
                            .addParam("firstLevelId", firstLevelId)
                            .addParam("datasource", "2")
                            .addParam("commentObjectId", trainingId);

                    NetworkClient.INSTANCE.request(requestModel)
                            .subscribeOn(Schedulers.io())
                            .subscribe(new MessageConsumer<>(_model), _model.errorConsumer
                                    , Functions.EMPTY_ACTION);

                }
            }
        }
    }
}
