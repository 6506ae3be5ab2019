/*
 * A horizontally scrolling tab strip kept in step with a ViewPager. setupWithViewPager stores the
 * pager, listens for page changes and, optionally, for adapter data changes, then rebuilds the
 * strip. rebuildTabs makes one TabView per adapter page, and clicking a tab moves the pager to
 * that page. Page selection, not the click itself, drives recolouring: updateSelection recolours
 * the titles and scrolls the chosen tab toward the centre. setTabMode also rebuilds, so the mode
 * can change after setup.
 */
package com.weldezo.sk.widget.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 页签栏：第一个子视图是横向排列的 TabView，标题取自 ViewPager 适配器，选中页签用 tabSelectedTextColor
 */
public class TabLayout extends HorizontalScrollView {

    /**
     * In scrollable mode each tab is as wide as its text; in fixed mode the tabs share the strip
     * width equally.
     */
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    /** 一个页签：标题文字 */
    public static class TabView extends LinearLayout {
        private final TextView textView;

        public TabView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            // Converts 12 dp to pixels; at density 3.0 that is 36 px of padding on each side.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(padding, 0, padding, 0);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            addView(textView);
        }

        public TextView getTextView() {
            return textView;
        }
    }

    /**
     * Unselected titles use only the default colour of this list; its other states are never
     * consulted.
     */
    public ColorStateList tabTextColors = ColorStateList.valueOf(Color.GRAY);
    public int tabSelectedTextColor = Color.BLACK;
    private final LinearLayout strip;
    private ViewPager viewPager;
    private int tabMode = MODE_SCROLLABLE;
    private boolean smoothScroll = true;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport stretches the strip to at least the scroll view's width, which lets the
        // fixed-mode weights divide the full width.
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        // The strip is the single direct child that a HorizontalScrollView allows; every tab goes
        // inside it.
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabMode(int mode) {
        this.tabMode = mode;
        rebuildTabs();
    }

    public void setupWithViewPager(ViewPager pager) {
        setupWithViewPager(true, true, pager);
    }

    /**
     * @param refreshOnChange 适配器数据变化时重建页签
     * @param smoothScroll    点页签时平滑滚动到该页
     */
    public void setupWithViewPager(boolean refreshOnChange, boolean smoothScroll, ViewPager pager) {
        this.viewPager = pager;
        this.smoothScroll = smoothScroll;
        // A null pager is still stored, so a later rebuild (for example from setTabMode) clears
        // the strip.
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }
        });
        PagerAdapter adapter = pager.getAdapter();
        if (refreshOnChange && adapter != null) {
            adapter.registerDataSetObserver(new android.database.DataSetObserver() {
                @Override
                public void onChanged() {
                    rebuildTabs();
                }
            });
        }
        rebuildTabs();
    }

    private void rebuildTabs() {
        // Clearing first means repeated rebuilds never duplicate tabs, and a missing adapter
        // leaves an empty strip.
        strip.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            TabView tab = new TabView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A null page title becomes an empty label.
            tab.getTextView().setText(title == null ? "" : title);
            // Each tab's listener captures its own copy of the loop index.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // smoothScroll is read at click time, so the value from the latest setup call
                    // applies.
                    viewPager.setCurrentItem(index, smoothScroll);
                }
            });
            // Fixed mode gives each tab width 0 and weight 1, so three tabs each get a third of
            // the strip; scrollable mode wraps each tab to its text.
            LinearLayout.LayoutParams params = tabMode == MODE_FIXED
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            strip.addView(tab, params);
        }
        // Colours the current page straight after a rebuild, because no page-change event fires
        // for the page already showing.
        updateSelection(viewPager.getCurrentItem());
    }

    private void updateSelection(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView text = ((TabView) strip.getChildAt(i)).getTextView();
            text.setTextColor(i == position ? tabSelectedTextColor : tabTextColors.getDefaultColor());
        }
        // getChildAt returns null for a position outside the strip, such as -1 or past the last
        // tab, so no scroll is attempted.
        View selected = strip.getChildAt(position);
        if (selected != null) {
            // Centres the tab: in a 1080 px wide view, a 200 px tab at left 900 gives 900 - (1080
            // - 200) / 2 = 460. smoothScrollTo clamps the result to the scroll range. Before
            // layout, getLeft and getWidth are both 0.
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
    }
}
