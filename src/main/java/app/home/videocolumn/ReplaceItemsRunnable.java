/*
 * Runs on the UI thread for ColumnFragment.replaceItems. It gives the adapter a copy of the
 * presenter's item list, closes the refresh indicator if the layout exists, then redraws all rows.
 */
package app.home.videocolumn;

import java.util.ArrayList;
import java.util.Objects;

public final class ReplaceItemsRunnable implements Runnable {
    public final ColumnFragment fragment;
    public final ArrayList items;

    public ReplaceItemsRunnable(final ColumnFragment fragment, final ArrayList list) {
        this.fragment = fragment;
        this.items = list;
    }

    @Override
    public final void run() {
        ColumnFragment columnFragment = this.fragment;
        ArrayList list = this.items;
        me.drakeet.multitype.MultiTypeAdapter adapter = columnFragment.adapter;
        ArrayList arrayList = new ArrayList<>(list);
        // Throws NullPointerException if initContent has not yet created the adapter.
        Objects.requireNonNull(adapter);
        adapter.setItems(arrayList);
        com.scwang.smart.refresh.layout.SmartRefreshLayout layout = columnFragment.refreshLayout;
        if (layout != null) {
            layout.finishRefresh();
        }
        columnFragment.adapter.notifyDataSetChanged();
    }
}
