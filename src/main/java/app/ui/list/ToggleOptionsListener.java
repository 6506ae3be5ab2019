/*
 * Toggles a question's options list when its select row is tapped, by posting a
 * ToggleVisibilityRunnable to that list.
 */
package app.ui.list;

import android.view.View;

public final class ToggleOptionsListener implements View.OnClickListener {

    public final SubjectSingleAdapter.SubjectSingleViewHolder holder;

    public ToggleOptionsListener(SubjectSingleAdapter.SubjectSingleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        SubjectSingleAdapter.SubjectSingleViewHolder holder = this.holder;
        // Posting defers the toggle until the list's message queue runs it, after the current
        // click has been handled.
        holder.optionsList.post(new ToggleVisibilityRunnable(holder));
    }
}
