/*
 * Toggles a group of the dragon-tiger list on tap and reports the action. It stores the tapped
 * position in the activity's selectedIndex, then sets selectedText to "fold" or "open". The click
 * event carries that text and the group's title from groupNames.
 */
package app.market.dragontiger.callback;

import android.view.View;
import android.widget.ExpandableListView;

import com.jd.jr.stock.market.ui.activity.DragonTigerMarketActivity;


import app.track.ClickTracker;

public final class DragonTigerGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final DragonTigerMarketActivity activity;

    public DragonTigerGroupClickListener(DragonTigerMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        this.activity.selectedIndex = groupPosition;
        // collapseGroup returns false when the group was already collapsed, and only then is
        // expansion tried; if neither call succeeds, selectedText keeps its earlier value.
        if (parent.collapseGroup(groupPosition)) {
            this.activity.selectedText = "fold";
        } else if (parent.expandGroup(groupPosition)) {
            this.activity.selectedText = "open";
        }
        ClickTracker clickTracker = new ClickTracker();
        clickTracker.putExtra("act", this.activity.selectedText);
        DragonTigerMarketActivity dragonTigerMarketActivity3 = this.activity;
        clickTracker.setMatId("", dragonTigerMarketActivity3.groupNames.get(dragonTigerMarketActivity3.selectedIndex));
        clickTracker.reportClick("dragon_tiger_market", "jdgp_hs_lhb_floor_click");
        // Returning true stops the list's own toggle, so the group is not toggled a second time.
        return true;
    }
}
