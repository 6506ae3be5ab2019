/*
 * Handles a tap on a row of the music list popup. It records the tapped index, switches the detail
 * screen to that track and asks the screen's presenter for the track's detail page. It then marks
 * the track as playing in the list adapter. The popup's callback must be a
 * MusicDetailView.MusicDetailCallback, because it is cast to that type.
 */
package app.music.popup;

import android.view.View;

import app.music.detail.DetailPresenter;
import app.music.detail.MusicDetailView;
import app.ui.adapter.MusicAdapter;

import com.jd.jt2.app.bean.MusicDetailDataBean;

public class MusicItemClickListener implements MusicAdapter.PlayCallback {
    public final MusicListPopup popup;

    public MusicItemClickListener(MusicListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(View view, int position) {
        popup.selectedIndex = position;
        // A null view updates only selectedIndex; the detail screen and the playing highlight are
        // left unchanged.
        if (view == null) return;
        if (popup.callback != null) {
            MusicDetailDataBean musicDetailDataBean = popup.musicList.get(position);
            MusicDetailView.MusicDetailCallback musicDetailCallback = (MusicDetailView.MusicDetailCallback) popup.callback;
            musicDetailCallback.detailView.resetProgress();
            MusicDetailView musicDetailView = musicDetailCallback.detailView;
            musicDetailView.currentBean = musicDetailDataBean;
            musicDetailView.setDetailData(true);
            DetailPresenter presenter = musicDetailView.presenter;
            if (presenter != null) {
                String voiceId = musicDetailView.currentBean.getVoiceId();
                String infoType = musicDetailView.currentBean.getInfoType();
                presenter.loadDetailPage(voiceId, infoType, false, musicDetailView.pageIndex, musicDetailView.pageSize);
            }
        }
        popup.adapter.playingBean = popup.musicList.get(popup.selectedIndex);
        popup.adapter.notifyDataSetChanged();
    }

}
