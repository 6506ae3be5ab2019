package app.ui.adapter;

import android.view.View;

import app.core.base.ui.feature.media.music.MusicItemListener;

public class MusicItemClickListener implements View.OnClickListener {

    public final MusicAdapter adapter;
    public final MusicAdapter.MusicViewHolder holder;

    public MusicItemClickListener(MusicAdapter adapter1, MusicAdapter.MusicViewHolder holder1) {
        this.adapter = adapter1;
        this.holder = holder1;
    }

    @Override
    public void onClick(View view) {
        // The callback must also implement MusicItemListener or the cast fails. The position is
        // read at click time.
        MusicAdapter.PlayCallback playCallback = adapter.playCallback;
        int layoutPosition = holder.getLayoutPosition();
        ((MusicItemListener) playCallback).onItemClick(view, layoutPosition);
    }

}
