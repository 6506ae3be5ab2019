/*
 * Keeps several horizontal scroll views at the same offset through a shared SyncScrollHelper list.
 * Only the view last touched broadcasts its scroll position. Touching a view clears the flag on
 * the others, so their programmatic scrolls do not echo back to the group.
 */
package com.jd.jr.stock.frame.widget.ObserverView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import app.ui.widget.scroll2.SyncScrollHelper;

import java.util.Objects;

/**
 * 可绑定其他HScrollView一起滚动的HScrollView
 *
 */
public class ObserverHScrollView extends HorizontalScrollView {
    public SyncScrollHelper scrollSync;
    public boolean touched;

    public ObserverHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
    }

    /**
     * 注册到同步滚动管理器中
     */
    public void attach(SyncScrollHelper scrollSync) {
        this.scrollSync = scrollSync;
        Objects.requireNonNull(scrollSync);
        if (!scrollSync.scrollViews.contains(this)) {
            scrollSync.scrollViews.add(this);
        }
        // At offset zero no restoring scroll is needed; otherwise a newly attached view jumps to
        // the group's last position.
        if (this.scrollSync.lastIndex == 0) return;
        scrollTo(this.scrollSync.lastIndex, 0);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Views moved by syncScroll have touched cleared, so only the user's view records
        // lastIndex and drives the others.
        if (scrollSync != null && touched) {
            scrollSync.lastIndex = l;
            scrollSync.syncScroll(l, t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollSync != null) {
            if (scrollSync.scrollViews != null && !scrollSync.scrollViews.isEmpty()) {
                for (int i = 0; i < scrollSync.scrollViews.size(); i++) {
                    // Each other view stops broadcasting and eases to the last shared offset
                    // before this one takes over.
                    if (scrollSync.scrollViews.get(i) != null && scrollSync.scrollViews.get(i) != this) {
                        scrollSync.scrollViews.get(i).touched = false;
                        scrollSync.scrollViews.get(i).smoothScrollTo(scrollSync.lastIndex, 0);
                    }
                }
            }
            touched = true;
        }
        return super.onTouchEvent(ev);
    }
}
