/*
 * Closes the live list screen when the top back button is tapped, by finishing the activity that
 * hosts the layout.
 */
package app.org.livelist;

import android.view.View;

public final class LiveListBackListener implements View.OnClickListener {
    public final LiveListLayout view;

    public LiveListBackListener(LiveListLayout view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.activity.finish();
    }
}
