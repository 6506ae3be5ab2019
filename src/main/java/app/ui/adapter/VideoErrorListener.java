/*
 * Handles a playback error for one pager holder. It stops and releases the player, then calls
 * onError and onPrepared on the shared callback, then toggles the static PagerSnapAdapter2.paused
 * flag. When the flag was false, the error is absorbed by setting the flag and showing the playing
 * status. When the flag was true, it is cleared and a toast names the failure.
 */
package app.ui.adapter;

import app.ui.player.PlayerControls;
import app.util.CommonUtils;

import com.quanorio.media.player.jdcplayer.IMediaPlayer;
import com.quanorio.media.player.wrapper.QuanoRioVideoView;

public final class VideoErrorListener implements IMediaPlayer.OnErrorListener {
    public final PagerSnapAdapter2.PagerSnapViewHolder holder;
    public final PagerSnapAdapter2 videoHost;

    @Override // com.quanorio.media.player.jdcplayer.IMediaPlayer.OnErrorListener
    public final boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        PagerSnapAdapter2 fragmentVideoView = this.videoHost;
        PagerSnapAdapter2.PagerSnapViewHolder holder = this.holder;
        QuanoRioVideoView videoView = holder.player;
        videoView.pause();
        videoView.release(false);
        videoView.stopPlayback();
        PlayerControls playerCallback = PagerSnapAdapter2.playerCallback;
        if (playerCallback != null) {
            playerCallback.onError();
        }

        PlayerControls playerCallback2 = PagerSnapAdapter2.playerCallback;
        if (playerCallback2 != null) {
            playerCallback2.onPrepared();
        }
        boolean paused = PagerSnapAdapter2.paused;
        if (!paused) {
            PagerSnapAdapter2.paused = true;
            videoHost.showPlayingStatus(this.holder);
            return true;
        }
        PagerSnapAdapter2.paused = false;
        // Toasts appear only when what is -10000. An extra of -40011 reports a load failure,
        // -40009 a missing or deleted file, -40006 an unsupported format, -110 a load timeout, and
        // any other extra a generic player error. Other what values show nothing.
        if (what == -10000) {
            if (extra != -40011) {
                if (extra != -40009) {
                    if (extra != -40006) {
                        if (extra != -110) {
                            CommonUtils.showToast(fragmentVideoView.context, "播放器返回错误");
                        } else {
                            CommonUtils.showToast(fragmentVideoView.context, "视频加载超时。");
                        }
                    } else {
                        CommonUtils.showToast(fragmentVideoView.context, "不支持的视频格式。");
                    }
                } else {
                    CommonUtils.showToast(fragmentVideoView.context, "文件不存在或者已被删除。");
                }
            } else {
                CommonUtils.showToast(fragmentVideoView.context, "视频加载失败，请稍后重试。");
            }
        }
        // Both paths return true.
        return true;
    }

    public VideoErrorListener(PagerSnapAdapter2 pagerSnapAdapter2, PagerSnapAdapter2.PagerSnapViewHolder pagerSnapViewHolder) {
        this.videoHost = pagerSnapAdapter2;
        this.holder = pagerSnapViewHolder;
    }
}
