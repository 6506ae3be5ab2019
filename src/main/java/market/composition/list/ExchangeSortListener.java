/*
 * Relays sort-type changes from the exchange header to CompositionFragment.applySort with field 4,
 * holding the fragment it updates.
 */
package market.composition.list;

import com.weldezo.sk.widget.stocksortview.StockSortView;

public class ExchangeSortListener implements StockSortView.OnSortTypeChangeListener {

    public final CompositionFragment fragment;

    public ExchangeSortListener(CompositionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSortTypeChanged(int type) {
        CompositionFragment.applySort(fragment, type, 4);
    }
}
