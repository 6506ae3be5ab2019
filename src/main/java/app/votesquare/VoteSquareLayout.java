/*
 * Shows vote entries in a vertical RecyclerView and pages through them with its own presenter. The
 * constructor wires the presenter to this view and to a new model, then requests page 1. showGags
 * applies each page and updates pageNum, hasMore and loading, which the scroll listener checks
 * before it asks for the next page.
 */
package app.votesquare;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.BaseView;
import app.ui.adapter.GagAdapter;

import com.jd.jt2.app.bean.TaurusGagsBean;
import com.jd.jt2.app.vu.taurus.votesquare.VoteSquareModel;

import java.util.List;

/**
 * Vote square: the list of vote entries. Scrolling to the end loads the next page.
 */
public class VoteSquareLayout extends FrameLayout implements BaseView {
    public static final int PAGE_SIZE = 10;
    public final RecyclerView recyclerView;
    public final GagAdapter adapter;
    public final VoteSquarePresenter presenter;
    public int pageNum = 1;
    public boolean hasMore = true;
    /**
     * True while a next-page request is pending. The scroll listener sets it, and showGags, the
     * presenter's empty-data branch and the error consumer clear it, so repeated bottom scrolls do
     * not send duplicate requests.
     */
    public boolean loading;
    // Pages are applied through this handler; the hosting fragment clears it when destroyed.
    public final Handler messageHandler = new Handler(Looper.getMainLooper());

    public VoteSquareLayout(@NonNull Activity activity) {
        super(activity);
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new GagAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Only a downward scroll that cannot move further down counts; with pageNum 1 this
                // requests page 2 with 10 entries. The listener reads presenter at scroll time,
                // after the constructor has set it.
                if (hasMore && !loading && dy > 0 && !rv.canScrollVertically(1)) {
                    loading = true;
                    presenter.loadGags(pageNum + 1, PAGE_SIZE);
                }
            }
        });
        addView(recyclerView);
        presenter = new VoteSquarePresenter();
        // The view and the model are set before the first loadGags, because loadGags returns
        // without sending a request while the model is null.
        presenter.view = this;
        presenter.model = new VoteSquareModel(presenter);
        presenter.loadGags(1, PAGE_SIZE);
    }

    /**
     * Page 1 replaces the list, later pages are appended; a short page ends the paging.
     */
    public final void showGags(List<TaurusGagsBean> gags, int page) {
        if (page == 1) adapter.items.clear();
        adapter.items.addAll(gags);
        adapter.notifyDataSetChanged();
        pageNum = page;
        loading = false;
        // A page shorter than PAGE_SIZE counts as the last one: 7 entries end paging and 10 keep
        // it on, so a final full page leads to one more request.
        hasMore = gags.size() >= PAGE_SIZE;
    }
}
