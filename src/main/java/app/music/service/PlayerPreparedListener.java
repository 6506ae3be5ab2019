/*
 * Starts playback once the player is prepared, then routes UI feedback. Detail screens with a play
 * state listener get the event; elsewhere the floating player window is shown.
 */
package app.music.service;

import android.media.MediaPlayer;
import android.provider.Settings;
import android.view.View;

import app.util.MusicFloatWindow;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.InfoMusicActivity;
import com.jd.jt2.app.activities.MusicDetailActivity;

/**
 * 播放准备完成监听器
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final MusicPlayService service;

    public PlayerPreparedListener(final MusicPlayService service) {
        this.service = service;
    }

    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        // Other code reads this flag: togglePlayPause resumes only a prepared player, and the
        // completion listener ignores earlier completions.
        service.prepared = true;
        // The speed is applied before start so playback begins at the chosen rate.
        service.applyPlaybackSpeed();
        mediaPlayer.start();
        if (service.playState != null && (AppApplication.getTopActivity() instanceof MusicDetailActivity
                || AppApplication.getTopActivity() instanceof InfoMusicActivity)) {
            service.playState.onPrepared(mediaPlayer);
        } else {
            MusicFloatWindow floatWindow = MusicFloatWindow.INSTANCE;
            // The window is shown only with overlay permission and when no hide is pending.
            if (Settings.canDrawOverlays(AppApplication.appContext) && !MusicFloatWindow.pendingHide) {
                // The window is created lazily, the first time it is needed.
                if (floatWindow.rootView == null) floatWindow.createWindow();
                floatWindow.updateContent();
                floatWindow.rootView.setVisibility(View.VISIBLE);
                if (floatWindow.widthDp == 166) floatWindow.toggleExpanded(false);
            }
        }
    }
}
