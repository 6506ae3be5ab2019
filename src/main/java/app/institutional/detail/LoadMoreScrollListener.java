/*
 * Requests the next page of an institution's videos when the staggered grid is scrolled to its
 * last item. It reads the view's noMoreData, pageIndex, orgCode and presenter. It increments
 * pageIndex before calling loadOrgVideos with a page size of 10, and remembers the item count at
 * which it last asked.
 */
package app.institutional.detail;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final InstitutionalDetailView view;

    /**
     * -1 until the first request, so the first time the end is reached always qualifies.
     */
    private int requestedAtItemCount = -1;

    public LoadMoreScrollListener(InstitutionalDetailView view) {
        super();
        this.view = view;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (view.noMoreData) {
            return;
        }
        StaggeredGridLayoutManager staggeredGridLayoutManager;
        staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        // Holds the total item count. The check below fires when the furthest visible position
        // reaches count - 1; for example, spans reporting [8, 9] with 10 items trigger a request.
        int lastVisiblePosition = staggeredGridLayoutManager.getItemCount();
        int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
        staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
        int lastVisibleItemPosition = getMaxPosition(lastPositions);
        // One request per item count: a further page is asked for only after the previous one has arrived,
        // or after loadData has reset paging to page 1.
        if (lastVisibleItemPosition >= lastVisiblePosition - 1 && (lastVisiblePosition != requestedAtItemCount || view.pageIndex == 1)) {
            requestedAtItemCount = lastVisiblePosition;
            //加载更多
            view.pageIndex++;
            //上拉加载
            view.presenter.loadOrgVideos(view.orgCode, view.pageIndex, 10);
        }
    }

    /**
     * Each span reports its own last visible position, and the largest one is the furthest item
     * shown. At least one span is required.
     */
    private int getMaxPosition(int[] positions) {
        int size = positions.length;
        int maxPosition = positions[0];
        for (int i = 0; i < size; i++) {
            maxPosition = Math.max(maxPosition, positions[i]);
        }
        return maxPosition;
    }

}
