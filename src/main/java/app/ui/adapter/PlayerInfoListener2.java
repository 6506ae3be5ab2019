/*
 * Forwards one player info event to the adapter's video listener: code 3 triggers onPlay if a
 * listener is set, and every event is reported as handled.
 */
package app.ui.adapter;

import com.quanorio.media.player.jdcplayer.IMediaPlayer;

/**
 * 播放器信息监听器 - 处理首帧渲染等事件
 */
public final class PlayerInfoListener2 implements IMediaPlayer.OnInfoListener {

    public final PagerSnapAdapter owner;

    public PlayerInfoListener2(PagerSnapAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        PagerSnapAdapter self = owner;
        if (what == 3 && self.videoListener != null) {
            self.videoListener.onPlay();
        }
        // True is returned for every code, including ones that are ignored, so the player treats
        // all info events as handled.
        return true;
    }
}
