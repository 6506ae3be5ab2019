/*
 * Handles MediaPlayer errors.
 */
package app.music.service;

import android.media.MediaPlayer;

import app.util.CommonUtils;

/**
 * 播放错误监听器
 */
public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    public final MusicPlayService service;

    public PlayerErrorListener(final MusicPlayService argService) {
        this.service = argService;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (CommonUtils.isNotEmptyStr(service.currentUrl)) {
            // In single-URL mode the voice is stopped; list playback is left as is.
            service.stopVoice();
        }
        // Returning false makes MediaPlayer also call the completion listener, which runs next.
        return false;
    }
}
