/*
 * Loads the next page of the music list popup once it is scrolled to its last item and totalCount
 * says more tracks exist. It sets the detail view's loadPending flag and calls loadStockList on
 * the presenter's MusicDetailModel with the detail view's pageIndex and pageSize. The popup's
 * callback must be a MusicDetailView.MusicDetailCallback whenever the end is reached with tracks
 * left.
 */
package app.music.popup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.music.detail.MusicDetailView;
import app.mvp.BasePresenter;

import com.jd.jt2.app.vu.music.MusicDetailModel;
import com.jd.jt2.lib.mvp.BaseModel;

public class MusicListScrollListener extends RecyclerView.OnScrollListener {
    public final MusicListPopup popup;

    // List size at which the next page was last requested; no second request goes out until it grows.
    private int requestedAtSize = -1;

    public MusicListScrollListener(MusicListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int currentPosition;
        int lastPosition;
        // 当前屏幕所看到的子项中最后一项的Position
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        currentPosition = linearLayoutManager.findLastVisibleItemPosition();
        lastPosition = linearLayoutManager.getItemCount() - 1;
        // With no items, findLastVisibleItemPosition returns -1 and lastPosition is also -1, so an
        // empty list passes this check.
        if (!(currentPosition == lastPosition)) return;
        // 还有未加载的数据
        if (!(popup.totalCount > popup.musicList.size())) return;
        // 标记正在加载下一页
        MusicDetailView.MusicDetailCallback musicDetailCallback = (MusicDetailView.MusicDetailCallback) popup.callback;
        MusicDetailView musicDetailView = musicDetailCallback.detailView;
        // For example, with 20 of 50 tracks loaded, the first scroll to the end records 20 and
        // sends the request; later scroll events return here until musicList's size changes.
        if (popup.musicList.size() == requestedAtSize) return;
        requestedAtSize = popup.musicList.size();
        musicDetailView.loadPending = true;
        BasePresenter presenter = musicDetailView.presenter;
        if (presenter != null) {
            int pageIndex = musicDetailView.pageIndex;
            int pageSize = musicDetailView.pageSize;
            BaseModel model = presenter.model;
            if (model != null) {
                ((MusicDetailModel) model).loadStockList(pageIndex, pageSize);
            }
        }
    }
}
