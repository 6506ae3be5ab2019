/*
 * Swaps UsStockChangeAdapter's change column between rate and amount when the column is tapped,
 * redraws the list and then tells the adapter's sort listener the new sortType.
 */
package app.market.adapter2;

import android.view.View;

public class SortClickListener implements View.OnClickListener {
    public final UsStockChangeAdapter adapter;

    public SortClickListener(UsStockChangeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        if (adapter.sortType == 1) {
            // 切换为涨跌幅
            adapter.sortType = 0;
        } else {
            // 切换为涨跌额
            adapter.sortType = 1;
        }

        // Rows format the change column by sortType, so they are rebound; with any other sortState
        // the list is not redrawn.
        if (adapter.sortState == 1 || adapter.sortState == 2) {
            adapter.notifyDataSetChanged();
        }

        // sortListener must not be null, because it is called on every tap.
        adapter.sortListener.onSortChanged(adapter.sortType);

    }
}
