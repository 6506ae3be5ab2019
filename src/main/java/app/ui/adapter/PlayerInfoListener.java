/*
 * Forwards media info events to the shared player callback. Info code 3 calls onPlay on
 * PagerSnapAdapter2.playerCallback when that is set, and true is returned for every event.
 */
package app.ui.adapter;

import app.ui.player.PlayerControls;

import com.quanorio.media.player.jdcplayer.IMediaPlayer;

public final class PlayerInfoListener implements IMediaPlayer.OnInfoListener {

    public static final PlayerInfoListener instance = new PlayerInfoListener();

    @Override // com.quanorio.media.player.jdcplayer.IMediaPlayer.OnInfoListener
    public final boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        if (what == 3) {
            PlayerControls playerCallback = PagerSnapAdapter2.playerCallback;
            if (playerCallback != null) {
                playerCallback.onPlay();
            }
        }
        return true;
    }
}
