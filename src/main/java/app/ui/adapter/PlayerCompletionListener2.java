/*
 * Decides what a live row does when its video finishes, based on the bean's end time in epoch
 * seconds. Before that time, with a Wi‑Fi or mobile connection, it reports the completion to the
 * fragment's callback. If the row's URL is non-empty and the status layout is hidden, it also
 * reports a replay, sets the path again and restarts playback through the adapter. At or after the
 * end time it asks the adapter to show the ended view. It reads PagerSnapLiveAdapter's static
 * dataList and presenterCallback, so these must be set for the row.
 */
package app.ui.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import app.live.pagersnap.PagerSnapLiveFragment;
import app.util2.AppUtils;

import com.jd.jt2.app.bean.PagerSnapBean;
import com.quanorio.media.player.jdcplayer.IMediaPlayer;

public final class PlayerCompletionListener2 implements IMediaPlayer.OnCompletionListener {
    public final PagerSnapLiveAdapter adapter;
    public final PagerSnapBean bean;
    public final PagerSnapLiveAdapter.PagerSnapLiveHolder holder;

    @Override
    public final void onCompletion(IMediaPlayer iMediaPlayer) {
        // Milliseconds are divided down to whole seconds before the comparison, so 5999 ms counts
        // as 5 s; the bean's end time must therefore be in seconds.
        if (System.currentTimeMillis() / 1000 < this.bean.getTrainEndDttm()) {
            ConnectivityManager cm = (ConnectivityManager) this.adapter.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Any network type other than Wi‑Fi or mobile maps to -1, the same value as having no
            // network.
            int currentNetType = activeNetwork != null ?
                    //1: wifi，  0: cmnet,  -1: null
                    activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ? 1 : (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE ? 0 : -1)
                    : -1;
            // Without a usable network nothing happens: there is no replay and no ended view.
            if (-1 != currentNetType) {
                if (PagerSnapLiveAdapter.presenterCallback != null) {
                    ((PagerSnapLiveFragment.PresenterCallbackImpl) PagerSnapLiveAdapter.presenterCallback).onPlayCompleted(this.holder.getAdapterPosition());
                }
                // The holder's current adapter position indexes the static dataList, so it must be
                // a valid index into that list.
                if (AppUtils.isNotEmptyStr(PagerSnapLiveAdapter.dataList.get(this.holder.getAdapterPosition()).getVideoUrl())
                        && this.holder.playerStatusLayout.getVisibility() == View.GONE) {
                    if (PagerSnapLiveAdapter.presenterCallback != null) {
                        ((PagerSnapLiveFragment.PresenterCallbackImpl) PagerSnapLiveAdapter.presenterCallback).onReplay();
                    }
                    // The path is set again before startPlay so that the finished stream restarts
                    // from the row's URL.
                    this.holder.playerView.setVideoPath(PagerSnapLiveAdapter.dataList.get(this.holder.getAdapterPosition()).getVideoUrl());
                    this.adapter.startPlay(this.holder);
                }
            }
        } else {
            this.adapter.showLiveEnded(this.holder);
        }
    }

    public PlayerCompletionListener2(PagerSnapLiveAdapter pagerSnapLiveAdapter, PagerSnapBean pagerSnapBean, PagerSnapLiveAdapter.PagerSnapLiveHolder pagerSnapLiveHolder) {
        this.adapter = pagerSnapLiveAdapter;
        this.bean = pagerSnapBean;
        this.holder = pagerSnapLiveHolder;
    }
}
