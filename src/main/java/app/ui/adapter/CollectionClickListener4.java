package app.ui.adapter;

import android.view.View;

import com.jd.jt2.app.activities.CollectionDetailActivity;

public final class CollectionClickListener4 implements View.OnClickListener {
    public final CollectionDetailAdapter owner;
    public final CollectionDetailAdapter.CollectionDetailHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        CollectionDetailAdapter owner = this.owner;

        // Uses the position captured when the listener was created, not the holder's current
        // position.
        String id = owner.findCollectionCode(position);
        CollectionDetailActivity.start(owner.activity, id);
    }

    public CollectionClickListener4(CollectionDetailAdapter collectionDetailAdapter, CollectionDetailAdapter.CollectionDetailHolder holder, int position) {
        this.owner = collectionDetailAdapter;
        this.holder = holder;
        this.position = position;
    }
}
