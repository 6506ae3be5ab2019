/*
 * On click, asks the adapter's current videoListener to seek to the position captured at
 * construction. The listener is read at click time, and a null one makes the click do nothing.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.player.PlayerControls;

public final class PositionClickListener2 implements View.OnClickListener {
    public final PagerSnapAdapter adapter;
    public final int position;

    public PositionClickListener2(PagerSnapAdapter pagerSnapAdapter, int position) {
        this.adapter = pagerSnapAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PlayerControls playerControls = this.adapter.videoListener;
        if (playerControls != null) {
            playerControls.onSeekTo(this.position);
        }
    }
}
