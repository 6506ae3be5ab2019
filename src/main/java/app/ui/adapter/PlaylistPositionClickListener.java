/*
 * Keeps the adapter position from bind time and asks the adapter to open its share dialog for that
 * position on tap.
 */
package app.ui.adapter;

import android.view.View;

/**
 * 播放列表项点击监听器
 */
public final class PlaylistPositionClickListener implements View.OnClickListener {
    public final PagerSnapAdapter adapter;
    public final int position;

    public PlaylistPositionClickListener(PagerSnapAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.openShareDialog(position);
    }
}
