/*
 * Forwards a tapped music row and its view to the adapter's playCallback; MusicAdapter attaches
 * this listener only while that callback is set, and the callback is looked up again on each tap.
 */
package app.ui.adapter;

import android.view.View;


public class MusicItemClickListener implements View.OnClickListener {

    public final MusicAdapter adapter;
    public final MusicAdapter.MusicViewHolder holder;

    public MusicItemClickListener(MusicAdapter adapter1, MusicAdapter.MusicViewHolder holder1) {
        this.adapter = adapter1;
        this.holder = holder1;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time.
        MusicAdapter.PlayCallback playCallback = adapter.playCallback;
        int layoutPosition = holder.getLayoutPosition();
        playCallback.onItemClick(view, layoutPosition);
    }

}
