/*
 * Extends RecyclerView with page bookkeeping for paged loading and with a scroll-state listener
 * that starts the next load early. The constructor installs ScrollStateListener. On each
 * scroll-state change, it asks an AbstractRecyclerAdapter to load when the last visible row is
 * near the end and records whether the list is scrolling. When the list goes idle, it posts a
 * ListSlideEvent saying whether the list is at its top. The owner calls advancePage after each
 * load to decide whether more pages exist and to move pageNum forward.
 */
package com.jd.jr.stock.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.ListSlideEvent;
import app.market.collapse.ElementGroupFactory;
import app.market.collapse.ListScrollCallback;
import app.prefs.StockUtils2;
import app.ui.adapter2.AbstractRecyclerAdapter;

public class CustomRecyclerView extends RecyclerView {
    /**
     * Pages count from 1, and page 1 is the only page that advancePage judges against pageSize.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    public boolean fromTop;
    public boolean hasMore;

    public boolean scrolling = false;

    public View firstChildView;

    /**
     * 用于记录 滑动的状态变化
     */
    public ListSlideEvent edgeState;
    public OnListScrollListener onListScrollListener;

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnScrollListener(new ScrollStateListener());
        edgeState = new ListSlideEvent();
    }

    /**
     * Returns 0, not -1, when the layout manager is not a LinearLayoutManager. With a
     * LinearLayoutManager, an empty list yields that manager's NO_POSITION.
     */
    public int getFirstVisiblePosition() {
        int firstVisibility = 0;
        LinearLayoutManager linearLayoutManager = getLayoutManager() instanceof LinearLayoutManager ? (LinearLayoutManager) getLayoutManager() : null;
        if (linearLayoutManager != null) {
            firstVisibility = linearLayoutManager.findFirstVisibleItemPosition();
        }
        return firstVisibility;
    }

    public int getLastVisiblePosition() {
        int lastVisibility = 0;
        LinearLayoutManager linearLayoutManager = getLayoutManager() instanceof LinearLayoutManager ? (LinearLayoutManager) getLayoutManager() : null;
        if (linearLayoutManager != null) {
            lastVisibility = linearLayoutManager.findLastVisibleItemPosition();
        }
        return lastVisibility;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
    }

    public void setFromTop(boolean fromTop) {
        this.fromTop = fromTop;
    }

    public void setOnListScrollListener(OnListScrollListener onListScrollListener) {
        this.onListScrollListener = onListScrollListener;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 推进列表分页数据
     *
     * @param loadedDataSize 列表当前新加载数据长度
     * @return  列表新数据是否满页
     */
    public boolean advancePage(int loadedDataSize) {
        // The first page has more only if it came back full; a later page has more whenever it
        // returned anything. For example, with pageSize 10, page 1 with 8 items stops, while page
        // 3 with 2 items moves on to page 4. The result is also stored in hasMore.
        hasMore = (getPageNum() == 1 && loadedDataSize >= pageSize) || (getPageNum() > 1 && loadedDataSize > 0);
        if (hasMore) {
            pageNum++;
        }
        return hasMore;
    }

    public interface OnListScrollListener {
    }

    public class ScrollStateListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // firstChildView is captured once, from the first child present at any scroll-state
            // change, and kept after that.
            if (firstChildView == null && getChildCount() > 0) {
                firstChildView = getChildAt(0);
                int firstChildTop = 0;
                if (firstChildView != null) {
                    firstChildTop = firstChildView.getTop();
                }
            }
            int newFirstVisibility = getFirstVisiblePosition();

            // 剩余条目不足时提前加载下一页
            if (recyclerView != null && recyclerView.isAttachedToWindow() && getAdapter() instanceof AbstractRecyclerAdapter) {
                AbstractRecyclerAdapter adapter = (AbstractRecyclerAdapter) getAdapter();
                // Loading ahead needs an adapter that is not already loading, allows pre-loading
                // and has more data. setLoading(true) runs before doBeforeLoadMore so later state
                // changes skip this block until the loading flag is cleared.
                if (!adapter.isLoading() && adapter.isCanUseBeforeLoad() && adapter.hasMore
                        && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int itemCount = layoutManager.getItemCount();
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    // A load starts when the last row is visible, when the last visible row is
                    // within MIN_LEFT_ITEM_COUNT of the end, or at once when the list holds no
                    // more rows than that count. For example, if the count were 5 with 30 items, a
                    // last visible position of 25 or more would load.
                    if (lastPosition == layoutManager.getItemCount() - 1) {
                        adapter.setLoading(true);
                        adapter.doBeforeLoadMore();
                    } else {
                        int minLeftCount = AbstractRecyclerAdapter.MIN_LEFT_ITEM_COUNT;
                        if (itemCount > minLeftCount) {
                            if (lastPosition >= itemCount - minLeftCount) {
                                adapter.setLoading(true);
                                adapter.doBeforeLoadMore();
                            }
                        } else {
                            adapter.setLoading(true);
                            adapter.doBeforeLoadMore();
                        }
                    }
                }
            }

            // Any state but idle counts as scrolling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrolling = false;
                // NOTE RecyclerView.canScrollVertically(direction) 默认方向 -1向上 1向下
                //判断是否已经滚动到顶部
                if (canScrollVertically(-1)) {
                    edgeState.isListSliding = false;
                } else {
                    edgeState.isListSliding = true;
                }

                // The event is posted only when something subscribes to ListSlideEvent. The same
                // edgeState object is reused for every post.
                if (StockUtils2.hasSubscribers(ListSlideEvent.class)) {
                    StockUtils2.postEvent(edgeState);
                }

            } else {
                scrolling = true;
            }

            // A set listener acts only as a switch here and must also be a ListScrollCallback, or
            // the cast throws. While a listener is present, the static elementGroupEnabled mirrors
            // scrolling: true during drag and settle, false at idle.
            if (onListScrollListener != null) {
                ListScrollCallback listScrollCallback = (ListScrollCallback) onListScrollListener;
                ElementGroupFactory.elementGroupEnabled = scrolling;
            }
        }


        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (fromTop) {
                int newFirstVisibility = getFirstVisiblePosition();
            }
        }
    }
}
