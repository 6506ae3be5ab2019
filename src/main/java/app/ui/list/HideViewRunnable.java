package app.ui.list;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public final ViewHolderAdapter.ViewHolderItem holder;

    public HideViewRunnable(ViewHolderAdapter.ViewHolderItem holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // GONE also gives up the hint's layout space, unlike INVISIBLE.
        holder.hintView.setVisibility(View.GONE);
    }
}
