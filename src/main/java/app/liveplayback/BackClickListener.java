/*
 * Finishes the view's activity when its back button is clicked, closing the playback list screen.
 */
package app.liveplayback;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final LivePlayBackView view;
    public BackClickListener(LivePlayBackView view) {this.view = view;}

    @Override
    public void onClick(View v) {
        view.activity.finish();
    }
}
