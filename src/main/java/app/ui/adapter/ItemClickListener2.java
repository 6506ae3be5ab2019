/*
 * Forwards a tap to the adapter's onZanClick, passing the holder and the position captured when
 * the listener was built.
 */
package app.ui.adapter;

import android.view.View;

public final class ItemClickListener2 implements View.OnClickListener {
    public final int position;
    public final PagerSnapAdapter.PagerSnapViewHolder holder;
    public final PagerSnapAdapter adapter;

    public ItemClickListener2(PagerSnapAdapter adapter, PagerSnapAdapter.PagerSnapViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        // The position is fixed at construction, so a row that moves needs a new listener.
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.onZanClick(this.holder, this.position);
    }
}
