package app.ui.adapter;

import android.view.View;

import app.util.CommonUtils;

import com.jd.jt2.app.bean.MyAppsDataBean;

/**
 * Moves a hidden app into the selected list, up to 9 apps.
 */
public class AppSelectClickListener implements View.OnClickListener {
    public final HiddenAppAdapter adapter;
    public final HiddenAppAdapter.ItemViewHolder holder;

    /**
     * Constructs a new instance with the minimal required bindings.
     *
     * @param adapter primary dependency used by the listener
     */
    public AppSelectClickListener(HiddenAppAdapter adapter, HiddenAppAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Invoked when a view click occurs.
     */
    @Override
    public void onClick(View v) {
        HiddenAppAdapter.OnEditListener listener = adapter.editListener;
        final HiddenAppAdapter.ItemViewHolder holder = this.holder;
        // The layout position is used directly as an index into hiddenApps, so the rows must
        // follow the same order as that list.
        final int position = holder.getLayoutPosition();
        HiddenAppEditListener editListener = (HiddenAppEditListener) listener;
        // With 9 apps already selected, only a toast is shown and nothing changes.
        if (editListener.editor.selectedApps.size() >= 9) {
            CommonUtils.showToast(editListener.editor.context, "最多添加9个应用");
        } else {
            MyAppsEditor editor = editListener.editor;
            MyAppsDataBean.GridDataBean bean = editor.hiddenApps.get(position);
            bean.getName();
            bean.setSelect(true);
            editor.selectedApps.add(bean);
            editor.syncApp(bean);
            editor.selectedAdapter.notifyDataSetChanged();
            MyAppsEditor owner = editListener.editor;
            // previous is position - 1, so an app row is expected never to be the first item; a
            // header always comes before it.
            int previous = position - 1;
            owner.hiddenApps.size();
            // drop the group header as well when the removed app was the last one of its group
            if (owner.hiddenApps.get(previous).getItemType() == 1 && owner.hiddenApps.size() - 1 <= position) {
                owner.syncApp(owner.hiddenApps.get(previous));
                owner.hiddenApps.remove(position);
                // The item at position is removed before previous, so the index of previous is
                // still correct when it is removed.
                owner.hiddenApps.remove(previous);
            } else if (owner.hiddenApps.get(previous).getItemType() == 1
                    && owner.hiddenApps.get(position + 1).getItemType() == 1) {
                owner.syncApp(owner.hiddenApps.get(previous));
                owner.hiddenApps.remove(position);
                owner.hiddenApps.remove(previous);
            } else {
                owner.hiddenApps.remove(position);
            }
            owner.hiddenAdapter.notifyDataSetChanged();
        }
    }
}
