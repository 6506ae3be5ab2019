/*
 * Click handler that opens the collection list screen, using the context of the adapter it was
 * built with; that context is read from the adapter on each click rather than copied at
 * construction.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import app.net.StringHelper;

import com.jd.jt2.app.activities.CollectionListActivity;

public final class CollectionClickListener2 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Context context = adapter.context;
        String tag = CollectionListActivity.TAG;
        StringHelper.launchActivity(context, CollectionListActivity.class);
    }

    public CollectionClickListener2(CollectionAdapter adapter1) {
        this.adapter = adapter1;
    }

    public final CollectionAdapter adapter;
}
