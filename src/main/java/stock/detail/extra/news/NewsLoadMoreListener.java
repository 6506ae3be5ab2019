/*
 * Forwards the adapter's load-more callback to NewsListFragment.loadNews(true), which continues
 * from the fragment's stored lastId cursor.
 */
package stock.detail.extra.news;

import app.ui.adapter2.AbstractRecyclerAdapter;

public class NewsLoadMoreListener implements AbstractRecyclerAdapter.OnLoadMoreListener {
    public final NewsListFragment fragment;

    public NewsLoadMoreListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadNews(true);
    }
}
