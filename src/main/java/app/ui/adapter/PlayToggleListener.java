package app.ui.adapter;

import android.view.View;

public final class PlayToggleListener implements View.OnClickListener {
    public final CollectionDetailAdapter.CollectionDetailHolder holder;

    @Override
    public final void onClick(View view) {
        CollectionDetailAdapter.CollectionDetailHolder holder = this.holder;
        // A hidden icon means playback controls the view. A tap while playing pauses and shows the
        // icon. A tap while stopped with the icon hidden does nothing. A tap with the icon visible
        // hides it and starts playback.
        if (holder.playIcon.getVisibility() == View.GONE) {
            if (holder.player.isPlaying()) {
                holder.playIcon.setVisibility(View.VISIBLE);
                holder.playIcon.setText("\ue6b5");
                holder.player.pause();
                return;
            }
            return;
        }
        holder.playIcon.setVisibility(View.GONE);
        holder.player.start();
    }

    public PlayToggleListener(CollectionDetailAdapter.CollectionDetailHolder collectionDetailHolder) {
        this.holder = collectionDetailHolder;
    }
}
