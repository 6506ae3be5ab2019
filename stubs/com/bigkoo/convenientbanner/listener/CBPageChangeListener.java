// Stand-in for ConvenientBanner's indicator listener (com.bigkoo.convenientbanner.listener.CBPageChangeListener, not served): marks the current page's dot and hands events on to onPageChangeListener.
package com.bigkoo.convenientbanner.listener;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CBPageChangeListener implements OnPageChangeListener {
    public final List<ImageView> pointViews;
    public final int[] pageIndicatorId;
    public OnPageChangeListener onPageChangeListener;

    public CBPageChangeListener(List<ImageView> dots, int[] indicatorRes) {
        this.pointViews = dots;
        this.pageIndicatorId = indicatorRes;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (onPageChangeListener != null) onPageChangeListener.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (onPageChangeListener != null) onPageChangeListener.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < pointViews.size(); i++) {
            pointViews.get(i).setImageResource(i == position ? pageIndicatorId[1] : pageIndicatorId[0]);
        }
        if (onPageChangeListener != null) onPageChangeListener.onPageSelected(position);
    }
}
