/*
 * A LinearLayoutManager whose layout pass catches IndexOutOfBoundsException and logs it, so the
 * exception does not leave the layout call.
 */
package com.jd.jt2.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MineLinearLayoutManager extends LinearLayoutManager {

    public MineLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MineLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                   int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught and other exceptions still propagate. When it
        // is caught, the rest of that super layout pass is skipped for this call and nothing is
        // retried here.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("MineLinearLayoutManager", "crash in RecyclerView");
        }
    }
}
