/*
 * Adapter load-more hook that calls loadDetail with true as the load-more flag, the counterpart of
 * CommentEmptyReloadListener's false.
 */
package mobile.invest.app.module.community.detail;

import com.jd.jr.stock.community.detail.ContentDetailActivity;

import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * The comment list reached its end: loads the next page.
 */
public class CommentLoadMoreListener implements AbstractRecyclerAdapter.OnLoadMoreListener {
    public final ContentDetailActivity activity;

    public CommentLoadMoreListener(ContentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        ContentDetailActivity.loadDetail(activity, true);
    }
}
