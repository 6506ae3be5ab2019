/*
 * Sets the status bar style as the collapsing app bar changes state. Expanded and intermediate
 * states always apply the default style. A collapsed bar keeps the default style only when
 * usesDefaultStyle reports it for the activity; otherwise the status bar turns black.
 */
package app.collectiondetail;

import app.common.event.ThemeColor;
import app.ui.appbar.AppBarStateListener;
import app.util.KeyValueStore;

import com.google.android.material.appbar.AppBarLayout;

public class CollectionAppBarListener extends AppBarStateListener {

    public final CollectionDetailView view;

    public CollectionAppBarListener(CollectionDetailView view) {
        this.view = view;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, AppBarStateListener.AppBarState state, int verticalOffset) {
        state.name();
        if (state == AppBarStateListener.AppBarState.EXPANDED) {
            KeyValueStore.applyDefaultStyle(view.activity);
        } else if (state == AppBarStateListener.AppBarState.COLLAPSED) {
            if (KeyValueStore.usesDefaultStyle(view.activity)) {
                KeyValueStore.applyDefaultStyle(view.activity);
            } else {
                KeyValueStore.setStatusBarColor(view.activity, ThemeColor.BLACK);
            }
        } else {
            KeyValueStore.applyDefaultStyle(view.activity);
        }
    }

}
