/*
 * Handles a click by calling openShareDialog on the owning PagerSnapAdapter with the position
 * fixed at construction; the clicked view itself is not used.
 */
package app.ui.adapter;

import android.view.View;

public final class CommentClickListener implements View.OnClickListener {
    public final PagerSnapAdapter owner;
    public final int position;

    public CommentClickListener(PagerSnapAdapter pagerSnapAdapter, int position) {
        this.owner = pagerSnapAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.owner.openShareDialog(this.position);
    }
}
