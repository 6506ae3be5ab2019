package app.collectiondetail;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class LiveScrollListener extends RecyclerView.OnScrollListener {

    public final CollectionDetailView activity;

    // Item count at which the last page was requested; -1 before the first request. A refresh
    // (page back at 1) allows a request at the same count again.
    private int requestedAtCount = -1;

    public LiveScrollListener(CollectionDetailView activity) {
        this.activity = activity;
    }


    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (activity.noMoreData) {
            return; // 无更多数据直接return
        }

        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        // Index of the adapter's final item; reaching it triggers the next page.
        int itemCount = layoutManager.getItemCount();
        int lastPosition = itemCount - 1;

        int spanCount = layoutManager.getSpanCount();
        int[] lastVisibleItem = new int[spanCount];
        layoutManager.findLastVisibleItemPositions(lastVisibleItem);

        // Take the largest entry across all spans, since one span can end further down than
        // another.
        int lastVisiblePosition = lastVisibleItem[0];
        for (int i = 1; i < spanCount; i++) {
            if (lastVisibleItem[i] > lastVisiblePosition) {
                lastVisiblePosition = lastVisibleItem[i];
            }
        }

        // 滑到最后一项时加载下一页
        if (lastVisiblePosition >= lastPosition && (itemCount != requestedAtCount || activity.page == 1)) {
            requestedAtCount = itemCount;
            // The page number is raised before the request, so loadVideos gets the new page,
            // always 10 items.
            activity.page++;
            activity.presenter.loadVideos(activity.funcCode, activity.page, 10);
        }
    }

}
