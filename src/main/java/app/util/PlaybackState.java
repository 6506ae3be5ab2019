package app.util;

import android.media.MediaPlayer;

import app.music.service.MusicPlayService;
import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;

/**
 * The music that is playing: cleared at logout, which stops the player, forgets the play list
 * and removes the floating player.
 */
public final class PlaybackState {
    public static final PlaybackState instance = new PlaybackState();

    public void clear() {
        MusicPlayService service = ((MusicPlayerController) PlayerProvider.controller).service;
        if (service != null) {
            MediaPlayer player = service.mediaPlayer;
            if (player != null) {
                try {
                    player.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                player.reset();
            }
            service.prepared = false;
            service.voiceList.clear();
            service.currentUrl = null;
            service.currentVoiceId = null;
            service.currentVoiceName = null;
        }
        MusicFloatWindow.INSTANCE.hide();
    }
}
