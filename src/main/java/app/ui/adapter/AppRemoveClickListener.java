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
        // Clicks are ignored outside edit mode and while an item is being dragged.
        if (editAppsAdapter.editMode && !editAppsAdapter.dragging) {
            int layoutPosition = this.holder.getLayoutPosition();
            // clickListener must be a MyAppsRemoveListener or this cast throws.
            MyAppsRemoveListener removeListener = (MyAppsRemoveListener) editAppsAdapter.clickListener;
            MyAppsEditor editor = removeListener.editor;
            MyAppsDataBean.GridDataBean removed = editor.myApps.get(layoutPosition);
            // Unselect the removed app and the group header it belongs to
            int groupIndex = -1;
            for (int i = 0; i < editor.allApps.size(); i++) {
                // Items of type 1 are group headers placed before their apps, so the last header
                // seen is the removed app's group. The lookup needs a header before every app.
                if (editor.allApps.get(i).getItemType() == 1) {
                    groupIndex = i;
                }
                if (editor.allApps.get(i).getName().equals(removed.getName())) {
                    editor.allApps.get(i).setSelect(false);
                    editor.allApps.get(groupIndex).setSelect(false);
                    break;
                }
            }
            // The unselected list is rebuilt from scratch from all headers and apps (types 1 and
            // 2) that are now unselected.
            editor.unselectedApps.clear();
            for (int i = 0; i < editor.allApps.size(); i++) {
                if ((editor.allApps.get(i).getItemType() == 2 || editor.allApps.get(i).getItemType() == 1) && !editor.allApps.get(i).isSelect()) {
                    editor.unselectedApps.add(editor.allApps.get(i));
                }
            }
            editor.allAppsAdapter.notifyDataSetChanged();
            // The removed bean was read before this removal, because the index no longer refers to
            // it afterwards.
            removeListener.editor.myApps.remove(layoutPosition);
            removeListener.editor.myAppsAdapter.notifyDataSetChanged();
        }
    }
}
