/*
 * Static helpers for a consecutive-scroll layout. They hit-test views at a screen point and reduce
 * ScrollContainer wrappers to their real scrolling view. They also find whether that view can
 * scroll up or down and by how much, and detect touches on pinned sticky children. Scroll metrics
 * use public RecyclerView methods, or reflection for View's protected compute methods, with
 * fallbacks. The shared tempRect makes canScrollInDirection's bounds valid only within a single
 * call.
 */
package app.ui.widget.scroll;

import android.graphics.Rect;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.jt2.lib.widget.consecutivescroller.ConsecutiveScrollerLayout;


import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ScrollUtils {

    /**
     * Scratch rectangle filled by getDecoratedBoundsWithMargins in canScrollInDirection; it is
     * reused on each call instead of being allocated.
     */
    public static final Rect tempRect = new Rect();

    /**
     * 遍历给定视图的视图树, 收集所有可滚动视图的列表。
     *
     * @param result    结果
     * @param view      遍历的根视图
     * @param x         触发的触摸屏幕位置X坐标
     * @param y         触发的触摸屏幕位置Y坐标
     */
    public static void collectScrollViews(List<View> result, View view, int x, int y) {
        // 筛选参与滚动的视图
        if (!isScrollerEnabled(view) || !isPointInView(view, x, y))
            return;

        // A parent is added before its children, so the list runs from outer to inner views; a
        // disabled view, or one that misses the point, cuts off its whole subtree.
        result.add(view);

        // 对需要嵌套可滚动的容器递归
        if (view instanceof ViewGroup) {
            int childCount = ((ViewGroup) view).getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                collectScrollViews(result, child, x, y);
            }
        }
    }

    /**
     * @param view  被测视图
     * @return      是否为可滚动视图
     */
    public static boolean isScrollable(View view) {
        // A view counts as scrollable if it is enabled for consecutive scrolling and can move
        // vertically either down (1) or up (-1).
        return isScrollerEnabled(view)
                && (canScrollInDirection(view, 1)
                || canScrollInDirection(view, -1));
    }

    /**
     * @param view          被测视图
     * @param direction     检测的方向
     * @return              是否可沿方向滚动
     */
    public static boolean canScrollInDirection(View view, int direction) {
        // The view is first reduced to its current inner scroller, so the checks below apply to
        // the view that actually scrolls.
        view = getCurrentScroller(view);
        if (view.getVisibility() == View.GONE)
            return false;
        if (view instanceof AbsListView)
            return ((AbsListView) view).canScrollList(direction);
        else if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;

            // A RecyclerView that scrolls sideways but cannot move vertically in this direction is
            // reported as not scrollable, so horizontal lists do not claim vertical movement.
            if ((recyclerView.canScrollHorizontally(1)
                    || recyclerView.canScrollHorizontally(-1))
                    && !recyclerView.canScrollVertically(direction))
                return false;

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            RecyclerView.Adapter adapter = recyclerView.getAdapter();

            if (layoutManager == null || adapter == null || adapter.getItemCount() <= 0)
                return false;
            // The edge item is checked: the last item when scrolling down, the first when
            // scrolling up. If it is not laid out, more content lies beyond and the result is
            // true.
            int lastItemPosition = direction > 0 ? adapter.getItemCount() - 1 : 0;

            View lastItemView = layoutManager.findViewByPosition(lastItemPosition);
            if (lastItemView == null)
                return true;
            int childCount = recyclerView.getChildCount();
            if (direction > 0) {
                // When the last item is attached, children are scanned from the bottom. Height
                // 1000, bottom padding 20 and a child bottom of 990 give 990 > 980, so scrolling
                // down is still possible.
                for (int i = childCount - 1; i >= 0; i--) {
                    View child = recyclerView.getChildAt(i);
                    layoutManager.getDecoratedBoundsWithMargins(child, tempRect);
                    if (tempRect.bottom > recyclerView.getHeight() - recyclerView.getPaddingBottom())
                        return true;
                }
                return false;
            } else {
                // This is the upward mirror: any child whose decorated top lies above the top
                // padding means content remains to reveal.
                for (int i = 0; i < childCount; i++) {
                    View child = recyclerView.getChildAt(i);
                    layoutManager.getDecoratedBoundsWithMargins(child, tempRect);
                    if (tempRect.top < recyclerView.getPaddingTop())
                        return true;
                }
                return false;
            }
        }
        // Other views rely on View.canScrollVertically, which follows each view's own scroll
        // range.
        return view.canScrollVertically(direction);
    }

    /**
     * @param view      被测视图
     * @return          视图当前的垂直方向滚动位置
     */
    public static int getVerticalScrollOffset(View view) {
        view = getCurrentScroller(view);
        if (view instanceof RecyclerView) {
            return ((RecyclerView) view).computeVerticalScrollOffset();
        }
        try {
            // computeVerticalScrollOffset is protected on View, hence the reflective call; if it
            // fails, getScrollY is used.
            Method method = View.class.getDeclaredMethod("computeVerticalScrollOffset");
            method.setAccessible(true);
            return (int) method.invoke(view);
        } catch (Exception e) {
            e.printStackTrace();
            return view.getScrollY();
        }
    }

    /**
     * @param view      被测视图
     * @return          视图当前的垂直方向滚动范围
     */
    public static int getVerticalScrollRange(View view) {
        view = getCurrentScroller(view);
        if (view instanceof RecyclerView) {
            return ((RecyclerView) view).computeVerticalScrollRange();
        }
        try {
            // Same reflective approach for the range; on failure the view's height is used
            // instead.
            Method method = View.class.getDeclaredMethod("computeVerticalScrollRange");
            method.setAccessible(true);
            return (int) method.invoke(view);
        } catch (Exception e) {
            e.printStackTrace();
            return view.getHeight();
        }
    }

    /**
     * @param anchor        锚点视图
     * @param event         触摸事件
     * @param pointerIndex  多指触摸时的索引
     * @return              触摸位置像对于屏幕X坐标
     */
    public static int getPointerScreenX(View anchor, MotionEvent event, int pointerIndex) {
        // From API 29 the event's raw screen X is returned. Below that, the anchor's screen left is
        // added: anchor 100 plus X 30 gives 130.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return (int) event.getRawX(pointerIndex);
        int[] loc_other = new int[2];
        anchor.getLocationOnScreen(loc_other);
        return (int) (loc_other[0] + event.getX(pointerIndex));
    }

    /**
     * @param anchor        锚点视图
     * @param event         触摸事件
     * @param pointerIndex  多指触摸时的索引
     * @return              触摸位置像对于屏幕Y坐标
     */
    public static int getPointerScreenY(View anchor, MotionEvent event, int pointerIndex) {
        // Mirrors getPointerScreenX for the vertical axis, adding the anchor's screen top below
        // API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return (int) event.getRawY(pointerIndex);

        int[] loc_other = new int[2];
        anchor.getLocationOnScreen(loc_other);
        return (int) (loc_other[1] + event.getY(pointerIndex));
    }

    /**
     * @param view      被测视图
     * @return          当前视图向下滚动的可滚动距离
     */
    public static int getMaxScrollDownDistance(View view) {
        // 0 is returned only here, when the view cannot scroll down or is excluded from
        // consecutive scrolling.
        if (!isScrollerEnabled(view) || !canScrollInDirection(view, 1))
            return 0;
        // The remaining distance is range minus offset minus extent. Range 3000, offset 1200 and
        // extent 800 give 1000, and the result is clamped to at least 1 once the guard has passed.
        int result = getVerticalScrollRange(view) - getVerticalScrollOffset(view);
        View scroller = getCurrentScroller(view);
        int extent;
        // The extent comes from the public method on RecyclerView, or through reflection
        // otherwise, with the view's height as the fallback.
        if (scroller instanceof RecyclerView) {
            extent = ((RecyclerView) scroller).computeVerticalScrollExtent();
        } else {
            try {
                Method method = View.class.getDeclaredMethod("computeVerticalScrollExtent");
                method.setAccessible(true);
                extent = (int) method.invoke(scroller);
            } catch (Exception e) {
                e.printStackTrace();
                extent = scroller.getHeight();
            }
        }
        result -= extent;
        return Math.max(result, 1);
    }

    /**
     * @param view      被测视图
     * @return          当前视图向上滚动的可滚动距离
     */
    public static int getMaxScrollUpDistance(View view) {
        if (!isScrollerEnabled(view) || !canScrollInDirection(view, -1))
            return 0;
        // Upward distance is negative: offset 250 gives -250, and offset 0 still gives -1 because
        // the guard above has already confirmed upward scrolling.
        return Math.min(-getVerticalScrollOffset(view), -1);
    }

    /**
     * 获取实现有{@link ScrollContainer}接口的容器的被套视图树中第一个不是{@link ScrollContainer}
     * 的视图。
     *
     * @param view  以其作为根视图的初始视图树
     * @return      真正的可滚动视图
     */
    public static View getCurrentScroller(View view) {
        // Descends through nested ScrollContainers, stopping when one reports itself as its
        // current scroller.
        while (view instanceof ScrollContainer) {
            View child = ((ScrollContainer) view).getCurrentScrollerView();
            if (view == child)
                break;
            else
                view = child;
        }
        return view;
    }

    /**
     * @param view  被测视图
     * @return      视图是否是连续滚动布局的子级
     */
    public static boolean isInConsecutiveScroller(View view) {
        // Climbs until the parent is a ConsecutiveScrollerLayout or is not a ViewGroup, so the
        // view checked is the nearest layout's direct child, and its isConsecutive flag decides
        // the result.
        while (view.getParent() instanceof ViewGroup
                && !(view.getParent() instanceof ConsecutiveScrollerLayout)) {
            view = (View) view.getParent();
        }

        if (view.getParent() instanceof ConsecutiveScrollerLayout) {
            return ScrollUtils.isScrollerEnabled(view);
        }

        return false;
    }

    /**
     * @param view      需受限视图
     * @return          该视图是否滚动
     */
    public static boolean isScrollerEnabled(View view) {
        // Views without ConsecutiveScrollerLayout.LayoutParams always take part in scrolling; null
        // never does.
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ConsecutiveScrollerLayout.LayoutParams)
                return ((ConsecutiveScrollerLayout.LayoutParams) layoutParams).isConsecutive;
            return true;
        }
        return false;
    }

    /**
     * 从内到外遍历给定位置下的连续滚动布局，找到该位置最上层的可见子视图，
     * 检测其是否为当前吸顶且不触发滚动的视图。
     *
     * @param view      遍历的视图树的根视图
     * @param touchX    触摸屏幕位置的X坐标
     * @param touchY    触摸屏幕位置的Y坐标
     * @return          是否触摸在吸顶且不触发滚动的视图上
     */
    public static boolean hasNestedScrollerAt(View view, int touchX, int touchY) {
        ArrayList<ConsecutiveScrollerLayout> contains = new ArrayList<>();
        ArrayList<View> scrollers = new ArrayList<>();
        // The collected list runs from outer to inner, so walking it backward below tests the
        // innermost layouts first.
        collectScrollViews(scrollers, view, touchX, touchY);
        for (View v : scrollers) {
            if (v instanceof ConsecutiveScrollerLayout)
                contains.add((ConsecutiveScrollerLayout) v);
        }
        for (int i = contains.size() - 1; i >= 0; i--) {
            ConsecutiveScrollerLayout scroller = contains.get(i);
            View touchView = null;
            int count = scroller.getChildCount();
            for (int j = 0; j < count; j++) {
                View child = scroller.getChildAt(j);
                if (child.getVisibility() != View.VISIBLE)
                    continue;
                if (isPointInView(child, touchX, touchY)) {
                    if (touchView == null)
                        touchView = child;
                    else {
                        // Among overlapping visible children, one replaces the current pick if it
                        // has higher Z or a later index in childViews; either condition alone is
                        // enough.
                        if (child.getZ() > touchView.getZ()
                                || scroller.childViews.indexOf(child) > scroller.childViews.indexOf(touchView))
                            touchView = child;
                    }
                }
            }
            // Only a child the layout treats as sticky is considered, and then only if it is
            // currently pinned: one of currentStickyViews in permanentSticky mode, otherwise the
            // single currentStickyView.
            if (touchView == null || !scroller.isStickyView(touchView))
                continue;
            if ((scroller.permanentSticky && scroller.currentStickyViews.contains(touchView)) || (!scroller.permanentSticky && scroller.currentStickyView == touchView)) {
                ConsecutiveScrollerLayout.LayoutParams lp = (ConsecutiveScrollerLayout.LayoutParams) touchView.getLayoutParams();
                // A pinned child that does not trigger scrolling answers true at once; otherwise
                // the search moves on to the next outer layout.
                if (!lp.isTriggerScroll)
                    return true;
            }
        }
        return false;
    }

    /**
     * @param view  被测视图
     * @param x     触摸点的X坐标
     * @param y     触摸点的Y坐标
     * @return      触摸点是否被该视图包含
     */
    public static boolean isPointInView(View view, int x, int y) {
        if (view == null)
            return false;
        int[] loc = new int[2];
        // Bounds come from screen position plus measured size, with inclusive edges: left 100 and
        // width 50 accept x from 100 to 150, so callers must pass screen coordinates such as those
        // from getPointerScreenX/Y.
        view.getLocationOnScreen(loc);
        int left = loc[0], top = loc[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        return x >= left && x <= right && y >= top && y <= bottom;
    }

}
