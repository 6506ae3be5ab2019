// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, not served): a paging list of the given items with indicator dots, clicks and auto turning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.helper.CBLoopScaleHelper;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.CBPageChangeListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {
    /** Where the indicator dots sit. */
    public enum PageIndicatorAlign { ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL }

    public final RecyclerView viewPager;
    /** The indicator dots' container. */
    public final LinearLayout loPageTurningPoint;
    /** Auto turning interval in ms. */
    public long autoTurningTime = 5000;
    /** Whether auto turning runs. */
    public boolean turning;
    public boolean canLoop;
    public final List<ImageView> pointViews = new ArrayList<>();
    public final CBLoopScaleHelper cbLoopScaleHelper;
    public CBPageChangeListener pageChangeListener;
    public OnPageChangeListener onPageChangeListener;
    public List<T> datas = new ArrayList<>();
    public CBViewHolderCreator holderCreator;
    public OnItemClickListener onItemClickListener;
    public int indicatorSpacing;

    /**
     * From the last page this jumps straight back to page 0 without animation when canLoop is set;
     * otherwise it stays on that page but keeps rescheduling. ConvenientBanner instead loops by
     * repeating its pages in the list, so turning keeps scrolling forward.
     */
    private final Runnable adSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (!turning) return;
            int count = datas.size();
            if (count > 1) {
                int next = getCurrentItem() + 1;
                if (next >= count) {
                    if (canLoop) setCurrentItem(0, false);
                } else {
                    setCurrentItem(next, true);
                }
            }
            postDelayed(this, autoTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new RecyclerView(context);
        viewPager.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        viewPager.setAdapter(new PageAdapter());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loPageTurningPoint = new LinearLayout(context);
        loPageTurningPoint.setOrientation(LinearLayout.HORIZONTAL);
        addView(loPageTurningPoint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        cbLoopScaleHelper = new CBLoopScaleHelper(viewPager);
    }

    /** Sets the pages: the creator makes each page's holder, the spacing is between indicator dots. */
    public ConvenientBanner<T> g(CBViewHolderCreator creator, List<T> data, int spacing) {
        holderCreator = creator;
        datas = data;
        indicatorSpacing = spacing;
        notifyDataSetChanged();
        return this;
    }

    /** Shows the data list again after it changed. */
    public void notifyDataSetChanged() {
        viewPager.getAdapter().notifyDataSetChanged();
        if (pageChangeListener != null) e(pageChangeListener.pageIndicatorId, indicatorSpacing);
    }

    /** Sets the indicator dots: res[0] for other pages, res[1] for the current one. */
    public ConvenientBanner<T> e(int[] res, int spacing) {
        loPageTurningPoint.removeAllViews();
        pointViews.clear();
        for (int x = 0; x < datas.size(); x++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(spacing, 0, spacing, 0);
            dot.setImageResource(x == getCurrentItem() ? res[1] : res[0]);
            pointViews.add(dot);
            loPageTurningPoint.addView(dot);
        }
        OnPageChangeListener listener = pageChangeListener != null ? pageChangeListener.onPageChangeListener : onPageChangeListener;
        pageChangeListener = new CBPageChangeListener(pointViews, res);
        pageChangeListener.onPageChangeListener = listener;
        cbLoopScaleHelper.onPageChangeListener = pageChangeListener;
        return this;
    }

    /** Aligns the indicator dots and sets their margins. */
    public ConvenientBanner<T> f(PageIndicatorAlign align, int left, int top, int right, int bottom) {
        LayoutParams lp = (LayoutParams) loPageTurningPoint.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | (align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? Gravity.LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        lp.setMargins(left, top, right, bottom);
        loPageTurningPoint.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    /** Whether turning goes on from the last page to the first. */
    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public void setCurrentItem(int item, boolean smooth) {
        cbLoopScaleHelper.setCurrentItem(item, smooth);
    }

    public int getCurrentItem() {
        return cbLoopScaleHelper.currentItem;
    }

    /**
     * Touching the banner does not pause turning here, unlike ConvenientBanner, which stops
     * turning on touch down and starts it again on release.
     */
    public ConvenientBanner<T> startTurning(long interval) {
        if (turning) stopTurning();
        autoTurningTime = interval;
        turning = true;
        postDelayed(adSwitchTask, interval);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(adSwitchTask);
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(holderCreator.getLayoutId(), parent, false);
            return holderCreator.createHolder(view);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(final Holder holder, int position) {
            holder.updateUI(datas.get(position));
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return holderCreator == null || datas == null ? 0 : datas.size();
        }
    }
}
