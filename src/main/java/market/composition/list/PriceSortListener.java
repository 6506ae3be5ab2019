/*
 * Relays sort-type changes from the price header to CompositionFragment.applySort with field 1,
 * holding the fragment it updates.
 */
package market.composition.list;

import com.weldezo.sk.widget.stocksortview.StockSortView;

public class PriceSortListener implements StockSortView.OnSortTypeChangeListener {

    public final CompositionFragment fragment;

    public PriceSortListener(CompositionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSortTypeChanged(int type) {
        CompositionFragment.applySort(fragment, type, 1);
    }
}
