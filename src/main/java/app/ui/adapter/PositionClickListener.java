/*
 * Click handler that asks the adapter's player controls to seek to the position fixed when the
 * listener was made; nothing happens while videoListener is null.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.player.PlayerControls;

/**
 * 位置监听
 */
public final class PositionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        PagerSnapAdapter adapter = this.adapter;
        // Unlike the listeners that read a layout position, this value does not follow the row if
        // items move.
        int position = this.position;
        PlayerControls videoListener = adapter.videoListener;
        if (videoListener != null) videoListener.onSeekTo(position);
    }

    public PositionClickListener(PagerSnapAdapter adapter1, int position1) {
        this.adapter = adapter1;
        this.position = position1;
    }

    public final PagerSnapAdapter adapter;

    public final int position;
}
