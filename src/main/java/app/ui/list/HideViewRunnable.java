package app.ui.list;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public final SubjectSingleAdapter.SubjectSingleViewHolder holder;

    public HideViewRunnable(SubjectSingleAdapter.SubjectSingleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // GONE also gives up the options list's layout space, unlike INVISIBLE.
        holder.optionsList.setVisibility(View.GONE);
    }
}
