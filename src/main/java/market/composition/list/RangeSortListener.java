/*
 * Relays sort-type changes from the range header to CompositionFragment.applySort with field 2,
 * holding the fragment it updates.
 */
package market.composition.list;

import com.weldezo.sk.widget.stocksortview.StockSortView;

public class RangeSortListener implements StockSortView.OnSortTypeChangeListener {

    public final CompositionFragment fragment;

    public RangeSortListener(CompositionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSortTypeChanged(int type) {
        CompositionFragment.applySort(fragment, type, 2);
    }
}
