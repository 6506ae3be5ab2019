/*
 * Handles taps on the primary list. It updates the shared selection in DoubleFilterView, slides in
 * and refills the secondary list for any row but the first, and reports the new pair to the view's
 * filter listener.
 */
package app.market.quotes.ui.fund.head;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;

import com.jd.jr.stock.market.quotes.bean.USEtfCategoryBean;

import java.util.List;

/**
 * 选择一级列表点击时
 */
public class FilterPrimaryItemClickListener implements AdapterView.OnItemClickListener {
    public final DoubleFilterView filter;

    public FilterPrimaryItemClickListener(DoubleFilterView filter) {
        this.filter = filter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0) {
            // Tapping the already-selected non-zero row does nothing: no callback, so the popup
            // stays open. Row 0 has no such check and reports again.
            if (filter.selectedPrimary == position) {
                return;
            }

            // Clears the child choice so no row is highlighted in the new child list.
            filter.selectedSecondary = -1;
            if (filter.secondaryShown == 0) {
                filter.secondaryList.setVisibility(View.VISIBLE);
                // Slides in from slideDistance pixels to the right over 300 ms, only when the
                // column was hidden.
                TranslateAnimation animation = new TranslateAnimation(filter.slideDistance, 0.0f, 0.0f, 0.0f);
                animation.setDuration(300);
                filter.secondaryList.setAnimation(animation);
                animation.start();
                filter.secondaryShown = 1;
            }
            List<USEtfCategoryBean.FirstCategory> primaryCategories = filter.categoryBean.data;
            // If the index is out of range, the secondary list keeps its previous items.
            if (primaryCategories != null && primaryCategories.size() > position) {
                List<USEtfCategoryBean.SecondaryCategory> secondaryCategories = filter.categoryBean.data.get(position).children;
                filter.secondaryAdapter.secondaryItems = secondaryCategories;
                filter.secondaryAdapter.notifyDataSetChanged();
            }
        } else {
            filter.selectedSecondary = -1;
        }
        filter.selectedPrimary = position;
        filter.primaryList.setSelection(position);
        filter.primaryAdapter.notifyDataSetChanged();
        // Runs last so the listener sees the updated selectedPrimary; the popup closes on (0, -1)
        // and stays open for (n, -1).
        filter.filterItemListener.onFilterItemSelected(filter.selectedPrimary, filter.selectedSecondary);
    }
}
