/*
 * Forwards the adapter's empty-view reload to NewsListFragment.loadNews(false), restarting the
 * feed from the first page.
 */
package stock.detail.extra.news;

import app.ui.adapter2.AbstractRecyclerAdapter;

public class NewsReloadListener implements AbstractRecyclerAdapter.OnEmptyReloadListener {
    public final NewsListFragment fragment;

    public NewsReloadListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReload() {
        fragment.loadNews(false);
    }
}
