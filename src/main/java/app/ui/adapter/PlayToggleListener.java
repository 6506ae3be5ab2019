/*
 * Toggles pause and play for a PagerSnapAdapter row, using statusIcon's visibility as the state: a
 * hidden icon means playback is running.
 */
package app.ui.adapter;

import android.view.View;

public final class PlayToggleListener implements View.OnClickListener {
    public final PagerSnapAdapter.PagerSnapViewHolder holder;

    @Override
    public final void onClick(View view) {
        PagerSnapAdapter.PagerSnapViewHolder holder = this.holder;
        // With the icon hidden and the player playing, the icon is shown with its icon-font glyph
        // and the player pauses. With the icon hidden but the player not playing, the click does
        // nothing.
        if (holder.statusIcon.getVisibility() == View.GONE) {
            if (holder.player.isPlaying()) {
                holder.statusIcon.setVisibility(View.VISIBLE);
                holder.statusIcon.setText("\ue6b5");
                holder.player.pause();
                return;
            }
            return;
        }
        // A visible icon always leads to hiding it and calling start, whatever state the player is
        // in.
        holder.statusIcon.setVisibility(View.GONE);
        holder.player.start();
    }

    public PlayToggleListener(PagerSnapAdapter.PagerSnapViewHolder collectionDetailHolder) {
        this.holder = collectionDetailHolder;
    }
}
