package app.musiclist;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final MusicListView musicListView;

    // Item count at which the last page was requested; a refresh (pageNum back at 1) allows the same
    // count again.
    private int requestedAtCount = -1;

    public LoadMoreScrollListener(MusicListView musicListView) {
        this.musicListView = musicListView;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // After an empty page no more requests are made until a refresh clears noMore.
        if (!this.musicListView.noMore) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 滑到最后一项时加载下一页 (an empty list, laid out before its first page arrives, has no last item)
            if (linearLayoutManager.getItemCount() > 0 && linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1
                    && (linearLayoutManager.getItemCount() != requestedAtCount || this.musicListView.pageNum == 1)) {
                requestedAtCount = linearLayoutManager.getItemCount();
                // pageNum advances before the request, so setMusicData sees the page being loaded.
                // For example, after page 1, reaching the end requests page 2 with size 10.
                this.musicListView.pageNum++;
                this.musicListView.presenter.loadPage(this.musicListView.pageNum, 10);
            }
        }
    }
}
