/*
 * Toggles playback on a pager-snap video cell, using the status icon's visibility to tell the two
 * states apart.
 */
package app.ui.adapter;

import android.view.View;

/**
 * 视频播放/暂停切换监听器
 */
public final class VideoPlayToggleListener implements View.OnClickListener {
    public final PagerSnapAdapter2.PagerSnapViewHolder holder;

    public VideoPlayToggleListener(PagerSnapAdapter2.PagerSnapViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        PagerSnapAdapter2.PagerSnapViewHolder viewHolder = holder;
        // A hidden icon means playback is assumed; the player pauses and the icon appears only if
        // it is really playing, otherwise the tap does nothing.
        if (viewHolder.statusIcon.getVisibility() == View.GONE) {
            if (viewHolder.player.isPlaying()) {
                viewHolder.statusIcon.setVisibility(View.VISIBLE);
                viewHolder.statusIcon.setText("\ue6b5");
                viewHolder.player.pause();
            }
        } else {
            // A visible icon is hidden before playback restarts, so the next tap takes the pause
            // branch.
            viewHolder.statusIcon.setVisibility(View.GONE);
            viewHolder.player.start();
        }
    }
}
