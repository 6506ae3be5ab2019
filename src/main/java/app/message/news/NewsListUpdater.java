/*
 * Ends the refresh header or load-more footer that fits the reply's page. It then either fills the
 * adapter or picks between the empty placeholder and the list. It works directly on the NewsView's
 * public fields, so the view must be fully built before it runs.
 */
package app.message.news;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.ui.adapter.NewsAdapter;

import com.jd.jt2.lib.widget.Jt2RefreshLayout;

import java.util.List;

/**
 * Applies one reply page on the UI thread, as the page number it was asked for.
 */
public final class NewsListUpdater implements Runnable {
    public final NewsView view;
    public final List list;
    public final int pageNum;

    @Override
    public final void run() {
        NewsView view = this.view;
        List list = this.list;
        Jt2RefreshLayout refreshLayout = view.refreshLayout;
        if (refreshLayout != null) {
            // Page 1 or lower counts as a refresh reply and finishes the header; page 3, for
            // example, finishes the footer.
            if (pageNum <= 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        if (CommonUtils.isEmptyList(list)) {
            refreshLayout = view.refreshLayout;
            if (refreshLayout != null) {
                // Marks the list as having no more data whatever the page number, so the footer
                // stops offering load-more.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

            LinearLayout emptyLayout = view.emptyLayout;
            boolean noItems;
            // The choice rests on the items already shown, not on this reply: if earlier pages
            // left 20 items, an empty page 3 keeps the list visible and the placeholder hidden.
            if (view.adapter.getItemCount() == 0) {
                noItems = true;
            } else {
                noItems = false;
            }

            byte visibility;
            if (noItems) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }

            // The empty layout and the list always get opposite visibility.
            emptyLayout.setVisibility(visibility);
            RecyclerView recyclerView = view.recyclerView;
            if (view.adapter.getItemCount() == 0) {
                noItems = true;
            } else {
                noItems = false;
            }

            if (noItems) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }

            recyclerView.setVisibility(visibility);
        } else {
            view.emptyLayout.setVisibility(View.GONE);
            view.recyclerView.setVisibility(View.VISIBLE);
            NewsAdapter adapter = view.adapter;
            int page = pageNum;
            if (!CommonUtils.isEmptyList(list)) {
                // the first page replaces the items, later pages are appended
                if (page == 1) {
                    // Example: a refresh reply of 10 items over 30 shown leaves 10 rows; a page 4
                    // reply of 10 over 30 makes 40.
                    adapter.items.clear();
                }
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }

    }

    public NewsListUpdater(NewsView view, List list, int pageNum) {
        this.view = view;
        this.list = list;
        this.pageNum = pageNum;
    }
}
