/*
 * Forwards buffering progress to the service's play state listener, if one is set.
 */
package app.music.service;

import android.media.MediaPlayer;

/**
 * 缓冲回调监听器
 */
public final class PlayerBufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    public final MusicPlayService service;

    public PlayerBufferingListener(final MusicPlayService argService) {
        this.service = argService;
    }

    @Override
    public void onBufferingUpdate(final MediaPlayer mediaPlayer, final int percent) {
        // Once the percentage reaches 100 the flag is set, and nothing here clears it afterwards.
        if (percent >= 100) service.playbackError = true;
        if (service.playState != null) service.playState.onProgress(percent);
    }
}
