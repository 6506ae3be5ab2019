/*
 * A group-expand listener that does nothing, shared through the single INSTANCE so no new objects
 * are needed.
 */
package app.market.dragontiger.callback;

import android.widget.ExpandableListView;

public final class EmptyGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public static final EmptyGroupExpandListener INSTANCE = new EmptyGroupExpandListener();

    @Override
    public final void onGroupExpand(int groupPosition) {
    }
}
