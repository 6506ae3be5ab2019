/*
 * Click handler that moves a sort header to its next state and updates its icon and title weight
 * to match. State 0 shows the neutral icon with a normal title, while 1 and 2 show the down and up
 * icons with a bold title. After each click the resulting sortType is passed to the view's
 * onSortTypeChangeListener, if one is set.
 */
package app.stock.sort;

import android.graphics.Typeface;
import android.view.View;

import com.ralrarix.stock.common.ui.R;
import com.weldezo.sk.widget.stocksortview.StockSortView;

public final class SortClickListener implements View.OnClickListener {

    public final StockSortView sortView;

    public SortClickListener(StockSortView sortView) {
        this.sortView = sortView;
    }

    // sort type cycle: 0 unsorted, 1 descending, 2 ascending
    @Override
    public final void onClick(View v) {
        // From 0 the next state is always 1, and from 1 it is always 2; from 2 it depends on
        // sortStatus.
        if (sortView.sortType == 0) {
            sortView.sortType = 1;
            // The icon and title views are optional, and each is updated only when present.
            if (sortView.sortIconView != null) {
                sortView.sortIconView.setImageResource(R.mipmap.shhxj_common_stock_sort_down);
            }
            if (sortView.titleView != null) {
                sortView.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
        else if (sortView.sortType == 1) {
            sortView.sortType = 2;
            if (sortView.sortIconView != null) {
                sortView.sortIconView.setImageResource(R.mipmap.shhxj_common_stock_sort_up);
            }
            if (sortView.titleView != null) {
                sortView.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
        else if (sortView.sortType == 2) {
            // With sortStatus 1, state 2 goes back to 1, so the header toggles between 1 and 2 and
            // never returns to 0; any other sortStatus resets it to 0.
            if (sortView.sortStatus == 1) {
                sortView.sortType = 1;
                if (sortView.sortIconView != null) {
                    sortView.sortIconView.setImageResource(R.mipmap.shhxj_common_stock_sort_down);
                }
                if (sortView.titleView != null) {
                    sortView.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
            else {
                sortView.sortType = 0;
                if (sortView.sortIconView != null) {
                    sortView.sortIconView.setImageResource(R.mipmap.shhxj_common_stock_sort_no);
                }
                if (sortView.titleView != null) {
                    sortView.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }

        // Fires after every click, even when sortType held a value outside 0 to 2 and was left
        // unchanged.
        if (sortView.onSortTypeChangeListener != null) {
            sortView.onSortTypeChangeListener.onSortTypeChanged(sortView.sortType);
        }
    }
}
