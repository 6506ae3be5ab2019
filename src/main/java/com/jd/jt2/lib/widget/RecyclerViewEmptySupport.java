/*
 * A RecyclerView that swaps visibility between itself and an external empty view based on the
 * adapter's item count. setAdapter moves one data observer onto the new adapter and runs it at
 * once, so visibility is right from the start. Later only whole-dataset change notifications
 * re-run the check, because the observer overrides onChanged alone.
 */
package com.jd.jt2.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewEmptySupport extends RecyclerView {

    public View emptyView;

    /**
     * The adapter the observer is registered with, kept so the observer can be unregistered when
     * the adapter is replaced.
     */
    private RecyclerView.Adapter observedAdapter;

    public RecyclerViewEmptySupport(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        Log.i("RecyclerViewEmptySupport", "setAdapter: adapter::" + adapter);
        // The observer is moved from the earlier adapter to the new one, so it stays registered once.
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }

        // Runs the check immediately, since registering an observer reports nothing by itself.
        adapterDataObserver.onChanged();
    }

    /**
     * Setting the empty view does not re-run the check; it takes effect on the next setAdapter or
     * onChanged.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
        @SuppressLint("LongLogTag")
        @Override
        public void onChanged() {
            Log.i("RecyclerViewEmptySupport", "onChanged: 000");
            Adapter<?> adapter = getAdapter();
            // With no adapter or no empty view set, neither view's visibility is touched.
            if (adapter != null && emptyView != null) {
                // Zero items shows the empty view and sets this list GONE; any other count does
                // the reverse.
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    RecyclerViewEmptySupport.this.setVisibility(View.GONE);

                } else {
                    emptyView.setVisibility(View.GONE);
                    RecyclerViewEmptySupport.this.setVisibility(View.VISIBLE);
                }
            }
        }
    };
}
