/*
 * Handles a tap on the remove control of a selected app in edit mode. It reaches the
 * ManagerEditAdapter through the adapter's click listener and unselects the app and its group
 * header in the full list. It then rebuilds the hidden list from the unselected items, drops the
 * app from the selected grid and refreshes both adapters.
 */
package app.ui.adapter;

import android.view.View;

import com.jd.jt2.app.bean.MyAppsDataBean;

public class AppRemoveClickListener implements View.OnClickListener {
    public final EditAppsAdapter.AppViewHolder holder;
    public final EditAppsAdapter owner;

    public AppRemoveClickListener(EditAppsAdapter editAppsAdapter, EditAppsAdapter.AppViewHolder appViewHolder) {
        this.owner = editAppsAdapter;
        this.holder = appViewHolder;
    }

    @Override
    public void onClick(View view) {
        EditAppsAdapter editAppsAdapter = this.owner;
        // Taps are ignored outside edit mode and while a drag runs.
        if (editAppsAdapter.editMode && !editAppsAdapter.dragging) {
            int layoutPosition = this.holder.getLayoutPosition();
            ForwardingCallback removeListener = (ForwardingCallback) editAppsAdapter.clickListener;
            ManagerEditAdapter editor = removeListener.owner;
            // The item is read before it is removed from selectedItems below, since that removal
            // shifts later positions.
            MyAppsDataBean.GridDataBean removed = editor.selectedItems.get(layoutPosition);
            // Unselect the removed app and the group header it belongs to
            int groupIndex = -1;
            // groupIndex follows the latest type 1 item, so on a name match it holds that item's
            // group header; only the first match is changed.
            for (int i = 0; i < editor.allItems.size(); i++) {
                if (editor.allItems.get(i).getItemType() == 1) {
                    groupIndex = i;
                }
                if (editor.allItems.get(i).getName().equals(removed.getName())) {
                    editor.allItems.get(i).setSelect(false);
                    editor.allItems.get(groupIndex).setSelect(false);
                    break;
                }
            }
            editor.hiddenItems.clear();
            for (int i = 0; i < editor.allItems.size(); i++) {
                if ((editor.allItems.get(i).getItemType() == 2 || editor.allItems.get(i).getItemType() == 1) && !editor.allItems.get(i).isSelect()) {
                    editor.hiddenItems.add(editor.allItems.get(i));
                }
            }
            editor.hiddenAdapter.notifyDataSetChanged();
            removeListener.owner.selectedItems.remove(layoutPosition);
            removeListener.owner.gridAdapter.notifyDataSetChanged();
        }
    }
}
