/*
 * Opens the collection detail screen for the id captured at construction, using the adapter's
 * context. The row at the captured position is read from the adapter's items first, so that
 * position must still be a valid index when the click arrives.
 */
package app.ui.adapter;

import android.view.View;

import app.util.CommonUtils;

import com.jd.jt2.app.activities.CollectionDetailActivity;

public final class CollectionClickListener3 implements View.OnClickListener {
    public final CollectionAdapter adapter;
    public final String id;
    public final int position;

    public CollectionClickListener3(CollectionAdapter collectionAdapter, String id, int position) {
        this.adapter = collectionAdapter;
        this.id = id;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CollectionAdapter collectionAdapter = this.adapter;
        String id = this.id;
        int position = this.position;
        collectionAdapter.items.get(position).getFuncCode();
        // If isEmptyStr reports the id as empty, the click does nothing.
        if (!CommonUtils.isEmptyStr(id)) {
            CollectionDetailActivity.launchDetail(collectionAdapter.context, id);
        }
    }
}
