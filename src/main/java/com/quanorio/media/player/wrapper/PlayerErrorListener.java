/*
 * Registered on the core player; at each error it fetches the listener currently stored on the
 * wrapping QuanoRioPlayer and reports to it, passing the wrapper instead of the core player.
 */
package com.quanorio.media.player.wrapper;

import com.quanorio.media.player.jdcplayer.IMediaPlayer;

/**
 * 内核的错误回调转给使用方设置在 QuanoRioPlayer 上的监听，回调对象为包装后的播放器
 */
public class PlayerErrorListener implements IMediaPlayer.OnErrorListener {

    private final QuanoRioPlayer player;

    public PlayerErrorListener(QuanoRioPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        IMediaPlayer.OnErrorListener listener = QuanoRioPlayer.getErrorListener(player);
        // With no listener set the error is reported as unhandled.
        return listener != null && listener.onError(player, what, extra);
    }
}
