/*
 * Flips the clicked view's selected flag on each click; holding no state, one shared INSTANCE
 * serves every arrow.
 */
package app.market.fund.chart;

import android.view.View;

public final class ToggleSelectListener implements View.OnClickListener {
    public static final ToggleSelectListener INSTANCE = new ToggleSelectListener();

    @Override
    public final void onClick(View it) {
        if (it.isSelected()) {
            it.setSelected(false);
        } else {
            it.setSelected(true);
        }
    }
}
