/*
 * Turns AppBarLayout offset callbacks into three states: expanded at offset 0, collapsed once the
 * absolute offset reaches the total scroll range, and idle in between. Subclasses get
 * onStateChanged only when the state actually changes, and onOffsetScrolled on every callback.
 */
package app.ui.appbar2;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as IDLE, so a first callback at a mid offset reports no change.
     */
    public AppBarState state = AppBarState.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (state != AppBarState.EXPANDED) {
                onStateChanged(appBarLayout, AppBarState.EXPANDED);
            }
            state = AppBarState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != AppBarState.COLLAPSED) {
                onStateChanged(appBarLayout, AppBarState.COLLAPSED);
            }
            state = AppBarState.COLLAPSED;
        } else {
            if (state != AppBarState.IDLE) {
                onStateChanged(appBarLayout, AppBarState.IDLE);
            }
            state = AppBarState.IDLE;
        }

        onOffsetScrolled(verticalOffset);
    }


    public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);

    public void onOffsetScrolled(int offset) {

    }

    public enum AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }

}
