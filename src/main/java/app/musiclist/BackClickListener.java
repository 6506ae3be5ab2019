/*
 * Closes the hosting activity when the back area of a MusicListView is tapped, using the activity
 * that view stores.
 */
package app.musiclist;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final MusicListView musicListView;

    public BackClickListener(MusicListView musicListView) {
        this.musicListView = musicListView;
    }

    @Override
    public final void onClick(View view) {
        this.musicListView.activity.finish();
    }
}
