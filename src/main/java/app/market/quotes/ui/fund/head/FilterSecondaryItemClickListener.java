/*
 * Stores the tapped secondary row as the selection and reports it with the current primary index;
 * the popup treats any secondary index other than -1 as final and closes.
 */
package app.market.quotes.ui.fund.head;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择二级列表点击时
 */
public class FilterSecondaryItemClickListener implements AdapterView.OnItemClickListener {
    public final DoubleFilterView filter;

    public FilterSecondaryItemClickListener(DoubleFilterView filter) {
        this.filter = filter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        filter.selectedSecondary = position;
        filter.filterItemListener.onFilterItemSelected(filter.selectedPrimary, filter.selectedSecondary);
    }
}
