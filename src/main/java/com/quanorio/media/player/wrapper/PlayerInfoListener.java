/*
 * Registered on the core player; at each info event it fetches the listener currently stored on
 * the wrapping QuanoRioPlayer and calls it with the wrapper as source.
 */
package com.quanorio.media.player.wrapper;

import com.quanorio.media.player.jdcplayer.IMediaPlayer;

/**
 * 内核的信息回调（首帧、缓冲开始/结束）转给使用方设置在 QuanoRioPlayer 上的监听
 */
public class PlayerInfoListener implements IMediaPlayer.OnInfoListener {

    private final QuanoRioPlayer player;

    public PlayerInfoListener(QuanoRioPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        IMediaPlayer.OnInfoListener listener = QuanoRioPlayer.getInfoListener(player);
        // With no listener set the event is reported as unhandled.
        return listener != null && listener.onInfo(player, what, extra);
    }
}
