/*
 * Mirrors app-bar collapse changes into TemplateCollapseFragment: it stores the state, allows
 * pull-to-refresh only when the bar is expanded and refreshEnabled is set, and re-reports visible
 * floor exposures.
 */
package app.market.collapse;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarStateListener extends app.ui.appbar2.AppBarStateListener {

    public final TemplateCollapseFragment owner;

    public AppBarStateListener(TemplateCollapseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, app.ui.appbar2.AppBarStateListener.AppBarState state) {
        // Stored so that onEventMainThread can reapply the same enable rule later.
        owner.appBarState = state;
        if (owner.refreshLayout != null) {
            // 仅在展开状态下，可下拉刷新
            owner.refreshLayout.setEnabled(owner.appBarState == app.ui.appbar2.AppBarStateListener.AppBarState.EXPANDED && owner.refreshEnabled);
        }
        // 上报楼层曝光
        owner.reportVisibleFloors(owner.host, owner.pageId, owner.pageCode, owner.floors, false);
    }
}
