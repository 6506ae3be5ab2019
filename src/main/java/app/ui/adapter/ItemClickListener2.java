package app.ui.adapter;

import android.view.View;

/**
 * Forwards a tap to the adapter's onZanClick. It passes the holder and the position captured at
 * bind time, which stays fixed until the row is bound again.
 */
public final class ItemClickListener2 implements View.OnClickListener {
    public final int position;
    public final CollectionDetailAdapter.CollectionDetailHolder holder;
    public final CollectionDetailAdapter adapter;

    public ItemClickListener2(CollectionDetailAdapter collectionDetailAdapter, CollectionDetailAdapter.CollectionDetailHolder collectionDetailHolder, int i) {
        this.adapter = collectionDetailAdapter;
        this.holder = collectionDetailHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.adapter.onZanClick(this.holder, this.position);
    }
}
