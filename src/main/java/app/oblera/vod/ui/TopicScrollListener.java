/*
 * Requests the next page of comments when the topic list is scrolled so that its last row is
 * visible and the fragment holds fewer topics than totalCount. The listener reaches the presenter
 * through the fragment's parentListener, which must be a VodPlayerView.TopicHolder. It asks the
 * model to load using the player's id, page and pageSize.
 */
package app.oblera.vod.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.vod.VodPlayerView;
import app.live.vod.VodPresenter;

import com.jd.jt2.app.vu.oblera.vod.VodModel;

public class TopicScrollListener extends RecyclerView.OnScrollListener {
    public final VodTopicFragment fragment;

    public TopicScrollListener(VodTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // The cast assumes a LinearLayoutManager, which VodTopicFragment installs.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // load more comments once the end of the list is reached and not all are loaded yet
        if (manager.findLastVisibleItemPosition() == manager.getItemCount() - 1 && fragment.totalCount > fragment.topics.size()) {
            // Example: with 10 rows, the last visible row at position 9 and totalCount 25, a load
            // is requested. The page number is read from the player, not computed here.
            VodPlayerView vodPlayer = ((VodPlayerView.TopicHolder) fragment.parentListener).playerView;

            VodPresenter presenter = vodPlayer.presenter;
            if (presenter != null) {
                String vodId = vodPlayer.id;
                int pageIndex = vodPlayer.page;
                int pageSize = vodPlayer.pageSize;
                VodModel model = presenter.model;
                if (model != null)
                    model.loadComments(vodId, pageIndex, pageSize);
            }
        }
    }
}
