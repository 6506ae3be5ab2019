/*
 * Runs on the UI thread after a later page of columns arrives; ColumnFragment.appendItems posts it
 * with runOnUiThread.
 */
package app.home.videocolumn;

import java.util.ArrayList;
import java.util.Objects;

public final class AddItemsRunnable implements Runnable {
    public final ColumnFragment fragment;
    public final ArrayList items;
    public final int position;

    public AddItemsRunnable(final ColumnFragment fragment, final ArrayList list, final int position) {
        this.fragment = fragment;
        this.items = list;
        this.position = position;
    }

    @Override
    public final void run() {
        ColumnFragment columnFragment = this.fragment;
        ArrayList list = this.items;
        me.drakeet.multitype.MultiTypeAdapter adapter = columnFragment.adapter;
        // The adapter gets a copy, so later edits to the presenter's shared items list do not
        // reach it until the next setItems.
        ArrayList arrayList = new ArrayList<>(list);
        Objects.requireNonNull(adapter);
        adapter.setItems(arrayList);
        columnFragment.refreshLayout.finishRefresh();
        columnFragment.adapter.notifyDataSetChanged();
    }
}
