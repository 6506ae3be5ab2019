/*
 * Handles the prepared event for a live row: the player view stays invisible, and when the status
 * layout is visible the full-screen image is hidden.
 */
package app.ui.adapter;

import android.view.View;

import com.quanorio.media.player.jdcplayer.IMediaPlayer;

public final class PlayerPreparedListener3 implements IMediaPlayer.OnPreparedListener {
    public final PagerSnapLiveAdapter.PagerSnapLiveHolder holder;

    @Override
    public final void onPrepared(IMediaPlayer iMediaPlayer) {
        this.holder.playerView.setVisibility(View.INVISIBLE);
        // If the status layout is not visible, the full image is left as it is.
        if (this.holder.playerStatusLayout.getVisibility() == View.VISIBLE){
            this.holder.fullImage.setVisibility(View.GONE);
        }
    }

    public PlayerPreparedListener3(PagerSnapLiveAdapter.PagerSnapLiveHolder pagerSnapLiveHolder) {
        this.holder = pagerSnapLiveHolder;
    }
}
