/*
 * Handles a player error on a PagerSnapAdapter row. It releases that row's player, calls
 * onPrepared on videoListener, and uses the adapter's paused flag to alternate between a silent
 * reset and a toast. It returns true on every path.
 */
package app.ui.adapter;

import app.ui.player.PlayerControls;
import app.util2.AppUtils;

import com.quanorio.media.player.jdcplayer.IMediaPlayer;

public final class PlayerErrorListener implements IMediaPlayer.OnErrorListener {
    public final PagerSnapAdapter player;
    public final PagerSnapAdapter.PagerSnapViewHolder holder;

    public PlayerErrorListener(PagerSnapAdapter player, PagerSnapAdapter.PagerSnapViewHolder holder) {
        this.player = player;
        this.holder = holder;
    }

    @Override // com.quanorio.media.player.jdcplayer.IMediaPlayer.OnErrorListener
    public final boolean onError(IMediaPlayer mp, int what, int extra) {
        String errorMsg;
        this.player.releasePlayer(this.holder);
        PlayerControls playerControls = this.player.videoListener;
        if (playerControls != null) {
            playerControls.onPrepared();
        }
        // First failure retries once; the second one reports the error
        if (!this.player.paused) {
            this.player.paused = true;
            this.player.showPlayIcon(this.holder);
            return true;
        }
        this.player.paused = false;
        // Only what -10000 picks a message by extra: extra -110 gives the timeout text, and
        // unknown extras give the generic one. Other what values show nothing.
        if (what == -10000) {
            if (extra == -40011) {
                errorMsg = "视频加载失败，请稍后重试。";
            } else if (extra == -40009) {
                errorMsg = "文件不存在或者已被删除。";
            } else if (extra == -40006) {
                errorMsg = "不支持的视频格式。";
            } else if (extra == -110) {
                errorMsg = "视频加载超时。";
            } else {
                errorMsg = "播放器返回错误";
            }
            AppUtils.showToast(this.player.activity, errorMsg);
        }
        return true;
    }
}
