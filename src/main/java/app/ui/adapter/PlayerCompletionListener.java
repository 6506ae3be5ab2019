/*
 * Loops a video in a pager holder. When playback completes, it pauses the player if it is still
 * reported as playing, resets the progress bar to zero and starts the player again.
 */
package app.ui.adapter;

import com.quanorio.media.player.jdcplayer.IMediaPlayer;

public final class PlayerCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final PagerSnapAdapter2.PagerSnapViewHolder host;

    @Override // com.quanorio.media.player.jdcplayer.IMediaPlayer.OnCompletionListener
    public final void onCompletion(IMediaPlayer iMediaPlayer) {
        if (iMediaPlayer.isPlaying()) {
            this.host.player.pause();
        }
        this.host.progressBar.setProgress(0);
        this.host.player.start();
    }

    public PlayerCompletionListener(PagerSnapAdapter2.PagerSnapViewHolder pagerSnapViewHolder) {
        this.host = pagerSnapViewHolder;
    }
}
