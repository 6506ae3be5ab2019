// Stand-in for ConvenientBanner's paging helper (com.bigkoo.convenientbanner.helper.CBLoopScaleHelper, not served): snaps the list to one page and reports page changes to onPageChangeListener.
package com.bigkoo.convenientbanner.helper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

public class CBLoopScaleHelper extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    public int currentItem;
    public OnPageChangeListener onPageChangeListener;

    public CBLoopScaleHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (onPageChangeListener != null) onPageChangeListener.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            View child = lm == null ? null : lm.findViewByPosition(lm.findFirstCompletelyVisibleItemPosition());
            if (child != null) selectPage(recyclerView.getChildAdapterPosition(child));
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (onPageChangeListener != null) onPageChangeListener.onScrolled(recyclerView, dx, dy);
    }

    public void selectPage(int position) {
        if (position < 0 || position == currentItem) return;
        currentItem = position;
        if (onPageChangeListener != null) onPageChangeListener.onPageSelected(position);
    }

    public void setCurrentItem(int position, boolean smooth) {
        if (smooth) {
            recyclerView.smoothScrollToPosition(position);
        } else {
            recyclerView.scrollToPosition(position);
        }
        selectPage(position);
    }
}
