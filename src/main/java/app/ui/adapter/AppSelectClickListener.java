/*
 * Moves an app from the hidden list of an edit screen into its selection when that app's row is
 * clicked. The adapter's edit listener is cast to EditChangeListener to reach the owning
 * ManagerEditAdapter. Its hiddenItems and selectedItems lists are changed before both gridAdapter
 * and hiddenAdapter are refreshed.
 */
package app.ui.adapter;

import android.view.View;

import app.util.CommonUtils;

import com.jd.jt2.app.bean.MyAppsDataBean;

public class AppSelectClickListener implements View.OnClickListener {
    public final MyAppsEditAdapter adapter;
    public final MyAppsEditAdapter.ItemViewHolder holder;

    /**
     * Constructs a new instance with the minimal required bindings.
     *
     * @param adapter primary dependency used by the listener
     */
    public AppSelectClickListener(MyAppsEditAdapter adapter, MyAppsEditAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Invoked when a view click occurs.
     */
    @Override
    public void onClick(View v) {
        MyAppsEditAdapter.OnItemEditListener listener = adapter.editListener;
        final MyAppsEditAdapter.ItemViewHolder holder = this.holder;
        // The layout position is used directly as the index into owner.hiddenItems, so that list
        // has to match the rows the holder's adapter shows.
        final int position = holder.getLayoutPosition();
        EditChangeListener editListener = (EditChangeListener) listener;
        // With nine or more apps already selected, nothing changes and only a toast is shown.
        if (editListener.owner.selectedItems.size() >= 9) {
            CommonUtils.showToast(editListener.owner.context, "最多添加9个应用");
        } else {
            ManagerEditAdapter editor = editListener.owner;
            MyAppsDataBean.GridDataBean bean = editor.hiddenItems.get(position);
            bean.getName();
            bean.setSelect(true);
            editor.selectedItems.add(bean);
            editor.markSelected(bean);
            editor.gridAdapter.notifyDataSetChanged();
            ManagerEditAdapter owner = editListener.owner;
            int previous = position - 1;
            owner.hiddenItems.size();
            // drop the group header as well when the removed app was the last one of its group
            if (owner.hiddenItems.get(previous).getItemType() == 1 && owner.hiddenItems.size() - 1 <= position) {
                owner.markSelected(owner.hiddenItems.get(previous));
                // The later index is removed first so previous still points at the header; the
                // reverse order would shift the list and remove the wrong row.
                owner.hiddenItems.remove(position);
                owner.hiddenItems.remove(previous);
            } else if (owner.hiddenItems.get(previous).getItemType() == 1
                    && owner.hiddenItems.get(position + 1).getItemType() == 1) {
                owner.markSelected(owner.hiddenItems.get(previous));
                owner.hiddenItems.remove(position);
                owner.hiddenItems.remove(previous);
            } else {
                owner.hiddenItems.remove(position);
            }
            owner.hiddenAdapter.notifyDataSetChanged();
        }
    }
}
