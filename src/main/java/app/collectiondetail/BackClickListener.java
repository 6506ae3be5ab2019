/*
 * Closes the host activity when the toolbar navigation button is tapped, by calling finish on the
 * detail view's activity.
 */
package app.collectiondetail;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final CollectionDetailView view;

    public BackClickListener(CollectionDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.activity.finish();
    }

}
