/*
 * Sets enableLoadMore on a CustomHorizontalRecylerView whenever scrolling stops, based on how near
 * the last visible item is to the end. It reads the recycler view given to its constructor, not
 * the one passed to the callback.
 */
package app.ui.widget.pager.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jd.jr.stock.frame.widget.recycler.horizontal.CustomHorizontalRecylerView;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final CustomHorizontalRecylerView recyclerView;

    public LoadMoreScrollListener(CustomHorizontalRecylerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Other layout managers leave enableLoadMore untouched; the adapter is assumed to be
            // non-null here.
            if (this.recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
                int totalItemCount = this.recyclerView.getAdapter().getItemCount();
                // Load more once the reported position is within two items of the end
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition() + 2;
                // With 20 items, last visible position 18 gives 20 ≥ 20 (enable), while 17 gives
                // 19 (disable).
                if (lastVisibleItem >= totalItemCount) {
                    this.recyclerView.enableLoadMore = true;
                } else {
                    this.recyclerView.enableLoadMore = false;
                }
            }
        }
    }
}
