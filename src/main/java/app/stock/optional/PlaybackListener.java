/*
 * Listener for MediaPlayer playback: progress in seconds, prepared and completion events.
 */
package app.stock.optional;

import android.media.MediaPlayer;

/**
 * 播放事件
 */

public interface PlaybackListener {
    void onProgress(int seconds);

    void onPrepared(MediaPlayer player);

    void onCompletion(MediaPlayer player);
}
