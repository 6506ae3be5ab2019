/*
 * Keeps two lists driven by one horizontal offset: plain views shown or hidden depending on
 * whether the offset is positive, and ObserverHScrollViews all scrolled to the same position.
 * syncScroll is the only place either list is read; addView fills the first list, and scrollViews
 * is a public list filled by callers.
 */
package app.ui.widget.scroll2;

import android.view.View;

import com.jd.jr.stock.frame.widget.ObserverView.ObserverHScrollView;

import java.util.ArrayList;
import java.util.List;

public class SyncScrollHelper {
    public List<View> views;
    public List<ObserverHScrollView> scrollViews;
    public int lastIndex = -1;

    public SyncScrollHelper() {
        views = new ArrayList<View>();
        scrollViews = new ArrayList<ObserverHScrollView>();
    }

    public void syncScroll(int l, int t) {
        if (views != null && views.isEmpty() == false) {
            for (int i = 0; i < views.size(); i++) {
                if (views.get(i) != null) {
                    // Any positive offset shows the views; 0 or a negative offset makes them
                    // INVISIBLE, so they still take up their layout space.
                    if (l > 0) {
                        views.get(i).setVisibility(View.VISIBLE);
                    } else {
                        views.get(i).setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        if (scrollViews != null && scrollViews.isEmpty() == false) {
            for (int i = 0; i < scrollViews.size(); i++) {
                ObserverHScrollView clView = scrollViews.get(i);
                if (clView != null) {
                    // Every non-null scroll view receives the same (l, t) position.
                    clView.scrollTo(l, t);
                }
            }
        }
    }

    public void addView(View view) {
        // Null and already-added views are ignored, so each view appears at most once.
        if (view != null && views.contains(view) == false) {
            views.add(view);
        }
    }
}
