/*
 * A GridLayoutManager that never scrolls on either axis, so its RecyclerView is moved only by
 * whatever contains it.
 */
package com.jd.jr.stock.market.detail.custom.fragment.impl.tabfragment;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 不自己滚动的网格：随外层列表一起滚动
 */
public class NoScrollGridLayoutManager extends GridLayoutManager {

    public NoScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Both checks return false whatever orientation was passed to the constructor, so the
        // RecyclerView never starts a scroll of its own.
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
