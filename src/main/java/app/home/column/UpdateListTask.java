/*
 * Runs on the UI thread to give the adapter a copy of the presenter's list, then notifies either
 * the whole list or one position.
 */
package app.home.column;

import java.util.ArrayList;

public final class UpdateListTask implements Runnable {
    public final HomeColumnFragment fragment;
    public final ArrayList list;
    public final int position;

    public UpdateListTask(HomeColumnFragment column, ArrayList list, int position) {
        this.fragment = column;
        this.list = list;
        this.position = position;
    }

    @Override
    public void run() {
        HomeColumnFragment column = this.fragment;
        ArrayList list = this.list;
        int position = this.position;
        // The adapter gets its own copy of the items
        column.adapter.setItems(new ArrayList<>(list));
        // -1, as BannerDataTask passes, redraws every item. Any other value notifies only that
        // position; for example, 0 redraws only the banner row.
        if (position == -1) {
            column.adapter.notifyDataSetChanged();
        } else {
            column.adapter.notifyItemChanged(position);
        }
    }
}
