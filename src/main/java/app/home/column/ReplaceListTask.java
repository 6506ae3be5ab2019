/*
 * Runs on the UI thread to give the adapter a copy of the presenter's list, close the refresh
 * indicator and redraw every item.
 */
package app.home.column;

import java.util.ArrayList;

public final class ReplaceListTask implements Runnable {
    public final HomeColumnFragment fragment;
    public final ArrayList list;
    public final int position;

    public ReplaceListTask(HomeColumnFragment column, ArrayList list, int position) {
        this.fragment = column;
        this.list = list;
        this.position = position;
    }

    @Override
    public void run() {
        HomeColumnFragment column = this.fragment;
        ArrayList list = this.list;
        // The adapter gets its own copy of the items
        column.adapter.setItems(new ArrayList<>(list));
        column.refreshLayout.finishRefresh();
        column.adapter.notifyDataSetChanged();
    }
}
