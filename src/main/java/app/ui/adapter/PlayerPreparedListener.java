/*
 * When the player reports prepared, calls onUnlock on the adapter's videoListener, and skips the
 * call while no listener is set.
 */
package app.ui.adapter;

import app.ui.player.PlayerControls;

import com.quanorio.media.player.jdcplayer.IMediaPlayer;

public final class PlayerPreparedListener implements IMediaPlayer.OnPreparedListener {
    public final PagerSnapAdapter player;

    public PlayerPreparedListener(PagerSnapAdapter player) {
        this.player = player;
    }

    @Override // com.quanorio.media.player.jdcplayer.IMediaPlayer.OnPreparedListener
    public final void onPrepared(IMediaPlayer mp) {
        PlayerControls playerControls = this.player.videoListener;
        if (playerControls != null) {
            playerControls.onUnlock();
        }
    }
}
