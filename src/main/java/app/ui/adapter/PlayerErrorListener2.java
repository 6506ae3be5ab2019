/*
 * Handles a playback error on a live row. It first hides and releases the player and hides the
 * fragment's loading indicator. If the live end time has passed, it shows the ended view.
 * Otherwise the static isVideoPlaying flag flips on each error: when the flag is false it becomes
 * true and playback restarts; when it is true it becomes false and a toast may appear. The method
 * returns true on every path.
 */
package app.ui.adapter;

import android.view.View;

import app.live.pagersnap.PagerSnapLiveFragment;
import app.util2.AppUtils;

import com.quanorio.media.player.jdcplayer.IMediaPlayer;
import com.quanorio.media.player.wrapper.QuanoRioVideoView;

public final class PlayerErrorListener2 implements IMediaPlayer.OnErrorListener {
    public final PagerSnapLiveAdapter adapter;
    public final PagerSnapLiveAdapter.PagerSnapLiveHolder holder;
    /**
     * Captured when the listener is built and used to index dataList, unlike the live adapter
     * position used elsewhere.
     */
    public final int position;

    @Override
    public final boolean onError(IMediaPlayer iMediaPlayer, int framework_err, int impl_err) {
        //播放异常，隐藏播放器并释放
        this.holder.playerView.setVisibility(View.INVISIBLE);
        QuanoRioVideoView player = this.holder.playerView;
        // The player is paused, released and then stopped before any retry, so startPlay always
        // begins from a stopped player.
        player.pause();
        player.release(false);
        player.stopPlayback();
        // The cast assumes the static callback is a PagerSnapLiveFragment.PresenterCallbackImpl.
        if (PagerSnapLiveAdapter.presenterCallback != null) {
            PagerSnapLiveFragment fragment = ((PagerSnapLiveFragment.PresenterCallbackImpl) PagerSnapLiveAdapter.presenterCallback).fragment;
            fragment.hideLoading();
        }

        // Whole seconds are compared with the row's end time; at or past it the ended view is
        // shown and no retry or toast follows.
        if (System.currentTimeMillis() / 1000 >= PagerSnapLiveAdapter.dataList.get(this.position).getTrainEndDttm()){
            this.adapter.showLiveEnded(this.holder);
            return true;
        }

        if (PagerSnapLiveAdapter.isVideoPlaying) {
            PagerSnapLiveAdapter.isVideoPlaying = false;
            // A toast appears only when framework_err is -10000 and the status layout is hidden.
            // For example, impl_err -110 with framework_err -10000 shows the timeout message, an
            // unlisted impl_err shows the generic message, and any other framework_err shows no
            // toast.
            if (framework_err == -10000 && this.holder.playerStatusLayout.getVisibility() == View.GONE) {
                switch (impl_err){
                    case -40009:
                        AppUtils.showToast(this.adapter.context, "文件不存在或者已被删除。");
                        break;
                    case -40006:
                        AppUtils.showToast(this.adapter.context, "不支持的视频格式。");
                        break;
                    case -110:
                        AppUtils.showToast(this.adapter.context, "视频加载超时。");
                        break;
                    case -40011:
                        AppUtils.showToast(this.adapter.context, "视频加载失败，请稍后重试。");
                        break;
                    default:
                        AppUtils.showToast(this.adapter.context, "播放器返回错误");
                }
            }
        }else {
            PagerSnapLiveAdapter.isVideoPlaying = true;
            this.adapter.startPlay(this.holder);
        }
        return true;
    }

    public PlayerErrorListener2(PagerSnapLiveAdapter pagerSnapLiveAdapter, PagerSnapLiveAdapter.PagerSnapLiveHolder pagerSnapLiveHolder, int position) {
        this.adapter = pagerSnapLiveAdapter;
        this.holder = pagerSnapLiveHolder;
        this.position = position;
    }
}
