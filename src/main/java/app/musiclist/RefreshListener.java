/*
 * Restarts the list from its first page on pull-to-refresh: clears noMore, resets pageNum to 1 and
 * asks the presenter for page 1 with 10 items.
 */
package app.musiclist;

public final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final MusicListView musicListView;

    public RefreshListener(MusicListView musicListView) {
        this.musicListView = musicListView;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout rl = (com.scwang.smart.refresh.layout.SmartRefreshLayout) layout;
        // The indicator is told to close after 5000 ms, so it stops even if no reply arrives;
        // setMusicData also closes it when data comes.
        rl.finishRefresh(5000);
        this.musicListView.noMore = false;
        this.musicListView.pageNum = 1;
        this.musicListView.presenter.loadPage(1, 10);
    }
}
