/*
 * Flips the options list between GONE and VISIBLE each time it runs.
 */
package app.ui.list;

import android.view.View;

public final class ToggleVisibilityRunnable implements Runnable {

    public final SubjectSingleAdapter.SubjectSingleViewHolder holder;

    public ToggleVisibilityRunnable(SubjectSingleAdapter.SubjectSingleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        SubjectSingleAdapter.SubjectSingleViewHolder holder = this.holder;
        // Only GONE becomes VISIBLE; VISIBLE and INVISIBLE both become GONE.
        holder.optionsList.setVisibility(
                holder.optionsList.getVisibility() == View.GONE ? View.VISIBLE : View.GONE
        );
    }
}
