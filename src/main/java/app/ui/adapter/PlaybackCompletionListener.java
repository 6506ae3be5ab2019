/*
 * Loops a finished video on a PagerSnapAdapter page. When playback completes, it pauses the player
 * if it still reports playing, rewinds that holder's seek bar to 0 and starts the player again.
 */
package app.ui.adapter;

import com.quanorio.media.player.jdcplayer.IMediaPlayer;

public final class PlaybackCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final PagerSnapAdapter.PagerSnapViewHolder holder;

    public PlaybackCompletionListener(PagerSnapAdapter.PagerSnapViewHolder pagerSnapViewHolder) {
        this.holder = pagerSnapViewHolder;
    }

    @Override
    public final void onCompletion(IMediaPlayer iMediaPlayer) {
        PagerSnapAdapter.PagerSnapViewHolder pagerSnapViewHolder = this.holder;
        if (iMediaPlayer.isPlaying()) {
            pagerSnapViewHolder.player.pause();
        }
        pagerSnapViewHolder.seekBar.setProgress(0);
        pagerSnapViewHolder.player.start();
    }
}
