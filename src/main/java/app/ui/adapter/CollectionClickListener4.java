/*
 * Opens the detail screen for a row of a PagerSnapAdapter. On a click it asks the adapter for the
 * collection code at the position captured when the listener was built. It then launches
 * CollectionDetailActivity with that code, using the adapter's activity.
 */
package app.ui.adapter;

import android.view.View;

import com.jd.jt2.app.activities.CollectionDetailActivity;

public final class CollectionClickListener4 implements View.OnClickListener {
    public final PagerSnapAdapter owner;
    public final PagerSnapAdapter.PagerSnapViewHolder holder;
    /**
     * Fixed when the listener is built, so a click uses the row index as it was when the row was
     * bound.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        PagerSnapAdapter owner = this.owner;

        String id = owner.findCollectionCode(position);
        CollectionDetailActivity.launchDetail(owner.activity, id);
    }

    public CollectionClickListener4(PagerSnapAdapter collectionDetailAdapter, PagerSnapAdapter.PagerSnapViewHolder holder, int position) {
        this.owner = collectionDetailAdapter;
        this.holder = holder;
        this.position = position;
    }
}
