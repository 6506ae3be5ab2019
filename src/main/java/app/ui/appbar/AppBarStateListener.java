/*
 * Reduces AppBarLayout offset callbacks to three states and calls onStateChanged only when the
 * state changes.
 */
package app.ui.appbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Appbar状态监听类
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Appbar状态枚举
     */
    public enum AppBarState {
        /**
         * 展开状态
         */
        EXPANDED,

        /**
         * 折叠状态
         */
        COLLAPSED,

        /**
         * 中间状态
         */
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset of 0 reports EXPANDED.
     */
    public AppBarState state = AppBarState.IDLE;

    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        // With a scroll range of 100, offsets 0, -10, -40 and -100 report EXPANDED, IDLE and
        // COLLAPSED; -40 is silent because the state stays IDLE.
        if (verticalOffset == 0) {
            if (state != AppBarState.EXPANDED) {
                onStateChanged(appBarLayout, AppBarState.EXPANDED, verticalOffset);
            }
            state = AppBarState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (state != AppBarState.COLLAPSED) {
                onStateChanged(appBarLayout, AppBarState.COLLAPSED, verticalOffset);
            }
            state = AppBarState.COLLAPSED;
        } else {
            if (state != AppBarState.IDLE) {
                onStateChanged(appBarLayout, AppBarState.IDLE, verticalOffset);
            }
            state = AppBarState.IDLE;
        }

    }

    public abstract void onStateChanged(final AppBarLayout layout, final AppBarState state, final int verticalOffset);

}
