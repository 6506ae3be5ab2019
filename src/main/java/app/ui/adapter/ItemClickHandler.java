/*
 * Forwards a click to the adapter's onZanClick with the holder and position fixed when the
 * listener was created, so the position is the one bound then, not one re-read at click time.
 */
package app.ui.adapter;

import android.view.View;

public final class ItemClickHandler implements View.OnClickListener {
    public final PagerSnapAdapter adapter;
    public final PagerSnapAdapter.PagerSnapViewHolder holder;
    public final int position;

    public ItemClickHandler(PagerSnapAdapter pagerSnapAdapter, PagerSnapAdapter.PagerSnapViewHolder pagerSnapViewHolder, int position) {
        this.adapter = pagerSnapAdapter;
        this.holder = pagerSnapViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onZanClick(this.holder, this.position);
    }
}
