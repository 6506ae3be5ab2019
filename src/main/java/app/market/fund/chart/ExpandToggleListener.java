/*
 * Toggles a label grid on arrow clicks: selecting the clicked view hides the held
 * LabelListHolder's list, and deselecting shows it again. The holder must be a LabelListHolder, or
 * the cast throws.
 */
package app.market.fund.chart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ExpandToggleListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View it) {
        if (it.isSelected()) {
            it.setSelected(false);
            ((TabListAdapter.LabelListHolder) this.holder).list.setVisibility(View.VISIBLE);
        } else {
            it.setSelected(true);
            ((TabListAdapter.LabelListHolder) this.holder).list.setVisibility(View.GONE);
        }
    }

    public ExpandToggleListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }
}
