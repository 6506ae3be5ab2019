/*
 * Adapter empty-view hook that calls loadDetail with false as the load-more flag, the same call
 * CommentLoadMoreListener makes with true.
 */
package mobile.invest.app.module.community.detail;

import com.jd.jr.stock.community.detail.ContentDetailActivity;

import app.ui.adapter2.AbstractRecyclerAdapter;

/**
 * The empty comment list's reload: loads the first page again.
 */
public class CommentEmptyReloadListener implements AbstractRecyclerAdapter.OnEmptyReloadListener {
    public final ContentDetailActivity activity;

    public CommentEmptyReloadListener(ContentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        ContentDetailActivity.loadDetail(activity, false);
    }
}
