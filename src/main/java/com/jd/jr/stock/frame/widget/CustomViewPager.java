/*
 * A ViewPager whose swiping can be turned off, whose height can follow its tallest loaded page,
 * and which can use its last page as a pull-past trigger. canScroll gates both interception and
 * touch handling, so by default the pager ignores swipes while setCurrentItem still works.
 * PageChangeListener, added in the constructor, tracks dragging, which blocks both setCurrentItem
 * overloads. In jumpMore mode it also drives jumpReady and the OnJumpMoreListener callbacks.
 * requestDisallowInterceptTouchEvent records its flag so that dispatchTouchEvent can lift it for
 * multi-touch events.
 */
package com.jd.jr.stock.frame.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jd.jr.stock.frame.utils.LogUtils;

public class CustomViewPager extends ViewPager {
    /**
     * False by default, so swiping stays off until setCanScroll(true) is called.
     */
    public boolean canScroll = false;
    public boolean autoCalculateHeight = false;

    // 是否拖拽中
    public boolean dragging = false;
    /**
     * Set while a drag from the second-to-last page goes past a fifth of a page; the next settle
     * consumes it.
     */
    public boolean jumpReady = false;
    public boolean jumpMore = false;
    public int downX;
    public int downY;

    public interface OnJumpMoreListener {
        void onJumpMore();

        void onJumpReadyChanged(boolean isReady);
    }

    public OnJumpMoreListener jumpMoreListener;

    public boolean disallowIntercept = false;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 注册一个监听器
        addOnPageChangeListener(new PageChangeListener());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With more than one pointer and interception disallowed, the block is lifted for this one
        // dispatch so the pager can intercept. It is then restored, so the flag the caller set
        // still holds afterwards.
        if (ev.getPointerCount() > 1 && disallowIntercept) {
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(ev);
            requestDisallowInterceptTouchEvent(true);
            return handled;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (autoCalculateHeight) {
            int height = 0;
            // Children are the loaded pages in the order they were added, not by page index, so
            // each one is measured and the pager takes the tallest.
            for (int i = 0; i < getChildCount(); i++) {
                View tab = getChildAt(i);
                int childMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                // The child is measured with an unspecified height so it reports its full content
                // height. The pager is then fixed to exactly that height, or to 0 when no page is
                // loaded yet.
                tab.measure(widthMeasureSpec, childMeasureSpec);
                height = Math.max(height, tab.getMeasuredHeight());
                LogUtils.d("onMeasure", "--child--height-------------->>"+height);
            }
            // The pager's own height spec is replaced, so layout_height is ignored while
            // autoCalculateHeight is on.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
            // Every state but dragging ends dragging, which lets setCurrentItem act again.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                dragging = true;
            } else {
                if (dragging) {
                    dragging = false;
                }
            }
            //防止惯性滑动
            if (jumpMore && state == ViewPager.SCROLL_STATE_SETTLING) {
                // In jumpMore mode, a settle that starts while jumpReady is set fires onJumpMore
                // and clears the flag, so one pull fires it at most once.
                if (jumpReady) {
                    jumpReady = false;
                    if (jumpMoreListener != null) {
                        jumpMoreListener.onJumpMore();
                    }
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (getAdapter() == null) {
                return;
            }
            // Only scrolling from the second-to-last page counts. For example, with 5 pages,
            // position 3 at offset 0.3 sets jumpReady and offset 0.1 clears it. Every such scroll
            // frame reports the current state to the listener.
            if (jumpMore && position == getAdapter().getCount() - 2) {
                if (positionOffset > 0.2) {
                    jumpReady = true;
                } else {
                    jumpReady = false;
                }
                if (jumpMoreListener != null) {
                    jumpMoreListener.onJumpReadyChanged(jumpReady);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (getAdapter() == null) {
                return;
            }
            // Selecting the last page in jumpMore mode snaps back to the page before it, never
            // going below 0.
            if (jumpMore && position >= getAdapter().getCount() - 1) {
                setCurrentItem(Math.max(0, getAdapter().getCount() - 2));
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return false;
        } else {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            int action = ev.getAction();
            int tolerance = 10;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downX = x;
                    downY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int absX = Math.abs(downX - x);
                    int absY = Math.abs(downY - y);
                    if (absX > tolerance && absY > tolerance) {
                        // This uses integer division, so the gesture is claimed only when absX is
                        // at least twice absY: 30 over 14 gives 2, but 30 over 16 gives 1. Both
                        // moves must first exceed 10 px, which also keeps absY above zero for the
                        // division. A drag with absY of 10 or less falls through to the parent's
                        // handling.
                        if (absX / absY > 1) {
                            // Through the override below, this also sets disallowIntercept and
                            // stops ancestors from intercepting the rest of the gesture.
                            requestDisallowInterceptTouchEvent(true);
                            return true;
                        }
                    }
                    break;
            }
            return super.onInterceptTouchEvent(ev);
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setAutoCalculateHeight(boolean autoCalculateHeight) {
        this.autoCalculateHeight = autoCalculateHeight;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The parent's handling runs only when canScroll is true. An IllegalArgumentException from
        // it is logged, and the event is reported as unhandled.
        try {
            return canScroll && super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            LogUtils.d("CustomViewPager", "pointerIndex out of range pointerIndex=-1 pointerCount=1");
        }
        return false;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // 拖拽中不响应跳转
        if (dragging) {
            return;
        }
        super.setCurrentItem(item, smoothScroll);
    }

    public void setJumpMore(boolean jumpMore) {
        this.jumpMore = jumpMore;
    }

    public void setOnJumpMoreListener(OnJumpMoreListener jumpMoreListener) {
        this.jumpMoreListener = jumpMoreListener;
    }

    /**
     * 当拖动时, 调用此方法返回的current item 不是正确的
     * 只有在idle时才正常
     */
    public int getNextItem() {
        return getCurrentItem() + 1;
    }

    @Override
    public void setCurrentItem(int item) {
        // Same drag guard as the two-argument overload: a call made during a drag is dropped, not
        // queued.
        if (dragging) {
            return;
        }
        super.setCurrentItem(item);
    }

}
