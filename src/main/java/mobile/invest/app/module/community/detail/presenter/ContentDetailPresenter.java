/*
 * Presenter for the content detail page. requestDetail fetches one content by target id through
 * ContentDetailService and passes a non-null result to the view, or shows the exception empty view
 * with the error text. The public cursor is shared with CommentListObserver, which overwrites it
 * after every successful comment page.
 */
package mobile.invest.app.module.community.detail.presenter;

import com.jd.jr.stock.community.detail.bean.ContentDetailBean;
import com.jd.jr.stock.frame.widget.EmptyNewView;

import app.network.http.HttpRequest;
import jhttp.callback.HttpCallback;
import mobile.invest.app.module.community.detail.service.ContentDetailService;
import mobile.invest.app.module.core.base.mvp.BasePresenter;

/**
 * Loads the content detail; keeps the comment paging position (the last comment id).
 */
public class ContentDetailPresenter extends BasePresenter<IContentDetailView> {
    /** Id of the last comment loaded, "" before the first page. */
    public String cursor = "";

    public ContentDetailPresenter(IContentDetailView view) {
        super(view);
    }

    public void requestDetail(String targetId) {
        HttpRequest<ContentDetailService> request = new HttpRequest<>();
        // A new request is built for each call; context and view are inherited from BasePresenter.
        request.create(context, ContentDetailService.class, 2);
        request.observe(new HttpCallback<ContentDetailBean>() {
            @Override
            public void onFailure(String errCode, String errMsg) {
                if (isViewAttached()) view.showEmptyView(EmptyNewView.EmptyViewType.TAG_EXCEPTION, errMsg);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(ContentDetailBean data) {
                // A result that arrives after the view has detached, or a null body, is dropped.
                if (isViewAttached() && data != null) view.setContentDetail(data);
            }
        }, request.service.queryContentDetail(targetId));
    }
}
