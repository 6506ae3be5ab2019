/*
 * Measures its visible children one under another at their full heights and scrolls its own
 * content offset between 0 and the content height minus its own height. Every scrollTo passes
 * through that clamp and then updateSticky, which clears each child's translation and shifts the
 * chosen sticky child down so it sits at the top edge; the drawing order then puts that child on
 * top. Finger drags, OverScroller flings and index-targeted smooth scrolls all move the content
 * only through scrollTo, with the last two driven frame by frame from computeScroll.
 */
package com.jd.jt2.lib.widget.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import app.ui.widget.scroll.ScrollUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical container that scrolls all its children as one page. A child marked sticky stays
 * pinned at the top once it has been scrolled past. Children read from XML take the res-auto
 * attributes isConsecutive, isSticky and isTriggerScroll.
 */
public class ConsecutiveScrollerLayout extends ViewGroup {
    /**
     * Namespace that LayoutParams reads the custom boolean attributes from, i.e. app: attributes
     * in layout XML.
     */
    private static final String NS = "http://schemas.android.com/apk/res-auto";

    /**
     * Visible children in child order, rebuilt on each measure; layout, sticky and scroll code
     * walk only this list, so GONE children take no space.
     */
    public final List<View> childViews = new ArrayList<>();
    /**
     * Holds zero or one view, always the same child as currentStickyView.
     */
    public final List<View> currentStickyViews = new ArrayList<>();
    public View currentStickyView;
    public boolean permanentSticky;
    public OnScrollChangeListener scrollChangeListener;
    public OnStickyChangeListener stickyChangeListener;

    private final OverScroller scroller;
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private float lastY;
    private boolean dragging;
    /**
     * Padding plus each visible child's height and vertical margins from the last measure; the
     * scroll range is derived from it.
     */
    private int contentHeight;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setChildrenDrawingOrderEnabled(true);
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
        stickyChangeListener = listener;
    }

    public boolean isStickyView(View child) {
        // False for any child whose params are not this class's LayoutParams.
        return child.getLayoutParams() instanceof LayoutParams && ((LayoutParams) child.getLayoutParams()).isSticky;
    }

    /**
     * Smooth scroll to a child: scrollToIndex is its index (-1 for none), scrollToIndexWithOffset the
     * offset above its top and smoothScrollOffset the pixels moved per frame, negative upwards.
     */
    public int scrollToIndex = -1, scrollToIndexWithOffset, smoothScrollOffset;
    /**
     * Set through setScrollState; computeScroll resets it to 0 when a scroll to an index ends.
     */
    public int scrollState;

    /**
     * Stops a running fling.
     */
    public void stopScroll() {
        // Leaves scrollToIndex as it is, so an index-targeted scroll still runs on from
        // computeScroll.
        scroller.forceFinished(true);
    }

    public void setScrollState(int state) {
        scrollState = state;
    }

    /**
     * Stops any scroll and shows the top of the first child.
     */
    public void scrollToTop() {
        stopScroll();
        // Cleared so that computeScroll does not pull the content back toward a pending target.
        scrollToIndex = -1;
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int total = getPaddingTop() + getPaddingBottom();
        childViews.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            childViews.add(child);
            // The cast holds because checkLayoutParams and generateLayoutParams give every child
            // this class's LayoutParams, which extend MarginLayoutParams.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            // MATCH_PARENT gets exactly the layout's height less margins, so one child can fill a
            // screen; a fixed size is exact; WRAP_CONTENT, or MATCH_PARENT under a zero height, is
            // measured unbounded so the child reports its whole content height.
            int childHeight = lp.height == LayoutParams.MATCH_PARENT && height > 0
                    ? MeasureSpec.makeMeasureSpec(height - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY)
                    : lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidth, childHeight);
            total += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        contentHeight = total;
        // Under an unbounded parent the layout takes its full content height and has nothing to
        // scroll; otherwise it keeps the given height and scrolls the rest.
        setMeasuredDimension(width, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? total : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (View child : childViews) {
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            top += lp.topMargin;
            int left = getPaddingLeft() + lp.leftMargin;
            // Tops are in content coordinates, so comparing getTop with getScrollY tells whether a
            // child has scrolled past the visible top.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
        // Re-applies the clamp and the sticky pinning, since new heights can shrink the range or
        // move sticky children.
        scrollTo(getScrollX(), getScrollY());
    }

    private int maxScrollY() {
        // Zero when the content fits; content 3000 in a 1920 view gives 1080.
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        // View.scrollBy also lands here, so the offset never leaves 0 to maxScrollY.
        super.scrollTo(x, Math.max(0, Math.min(y, maxScrollY())));
        updateSticky();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? getScrollY() > 0 : getScrollY() < maxScrollY();
    }

    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    /**
     * Pins the last sticky child whose top has been scrolled past to the top edge.
     */
    private void updateSticky() {
        View sticky = null;
        for (View child : childViews) {
            // Translations are cleared first so a child pinned earlier returns to its own place
            // before the new choice is made.
            child.setTranslationY(0);
            // Children are in order, so the later passed sticky child wins: with sticky tops at
            // 500 and 1200 and scrollY 1300, the one at 1200 is pinned.
            if (isStickyView(child) && child.getTop() <= getScrollY()) {
                sticky = child;
            }
        }
        currentStickyViews.clear();
        if (sticky != null) {
            // The offset is how far its top lies above the visible top: top 1200 at scrollY 1300
            // moves it down 100.
            sticky.setTranslationY(getScrollY() - sticky.getTop());
            currentStickyViews.add(sticky);
        }
        currentStickyView = sticky;
    }

    /**
     * The pinned sticky child is drawn last, so it shows, and takes touches, over the later
     * children scrolled under it.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        int sticky = currentStickyView == null ? -1 : indexOfChild(currentStickyView);
        if (sticky < 0 || drawingPosition < sticky) {
            return drawingPosition;
        }
        // Later children move up one slot and the sticky child takes the last one; with five
        // children and the sticky at index 2 the order is 0, 1, 3, 4, 2.
        return drawingPosition == childCount - 1 ? sticky : drawingPosition + 1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // A down during a fling both stops it and claims the gesture, so touching a moving
                // page halts it rather than reaching a child.
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - ev.getY();
                // Takes over a move only past the touch slop, in a direction that can still
                // scroll, and only when ScrollUtils.hasNestedScrollerAt is false for the raw touch
                // point.
                if (Math.abs(dy) > touchSlop && canScrollVertically((int) Math.signum(dy))
                        && !ScrollUtils.hasNestedScrollerAt(this, (int) ev.getRawX(), (int) ev.getRawY())) {
                    dragging = true;
                    // Reset here so the first scroll in onTouchEvent measures from this point and
                    // does not jump by the slop.
                    lastY = ev.getY();
                }
                break;
            default:
                // Up, cancel and any other action end interception.
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Created lazily for each gesture and recycled on up or cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive difference and raises scrollY; scrollTo
                // clamps the result.
                scrollBy(0, (int) (lastY - ev.getY()));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                // Velocity is in pixels per second and is negated because a downward finger must
                // lower scrollY; the fling is bounded to 0..maxScrollY.
                scroller.fling(0, getScrollY(), 0, (int) -velocityTracker.getYVelocity(), 0, 0, 0, maxScrollY());
                postInvalidateOnAnimation();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        // An index-targeted scroll is served before any fling.
        if (scrollToIndex >= 0 && scrollToIndex < getChildCount()) {
            // The child's top less the offset, clamped: top 2000, offset 100 and max 1500 give
            // 1500.
            int target = Math.max(0, Math.min(getChildAt(scrollToIndex).getTop() - scrollToIndexWithOffset, maxScrollY()));
            int current = getScrollY();
            // Steps smoothScrollOffset per frame without overshooting; from 0 at 300 per frame to
            // 1500 takes five frames.
            scrollTo(0, smoothScrollOffset > 0 ? Math.min(current + smoothScrollOffset, target) : Math.max(current + smoothScrollOffset, target));
            // Ends on arrival or when a frame did not move the view, so frames are not posted
            // forever.
            if (getScrollY() == target || getScrollY() == current) {
                scrollToIndex = -1;
                setScrollState(0);
            } else {
                postInvalidateOnAnimation();
            }
        } else if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Converted params keep only width and height; margins and the flags start at their
        // defaults.
        return new LayoutParams(p.width, p.height);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other types makes ViewGroup convert them through generateLayoutParams.
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {
        public boolean isConsecutive = true;
        public boolean isSticky;
        public boolean isTriggerScroll;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Each attribute is looked up by name; a missing one takes the default given here.
            isConsecutive = attrs.getAttributeBooleanValue(NS, "isConsecutive", true);
            isSticky = attrs.getAttributeBooleanValue(NS, "isSticky", false);
            isTriggerScroll = attrs.getAttributeBooleanValue(NS, "isTriggerScroll", false);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    /**
     * Scroll changes of the layout.
     */
    public interface OnScrollChangeListener {
    }

    /**
     * Changes of the pinned sticky child.
     */
    public interface OnStickyChangeListener {
    }
}
