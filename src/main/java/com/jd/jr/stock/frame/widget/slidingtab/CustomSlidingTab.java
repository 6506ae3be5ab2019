/*
 * Horizontal tab strip bound to a ViewPager: setViewPager swaps in a fixed-duration scroller,
 * hooks InternalPageListener and builds one tab per page from the adapter's titles or icons.
 * Page-scroll callbacks store selectedPosition and positionOffset, scroll the strip so the current
 * tab stays in view, and invalidate. onDraw then paints an underline, a rounded indicator that
 * slides between adjacent tabs, and dividers. Each tab view is wrapped in a LinearLayout inside
 * tabsContainer, and onDraw, updateTabStyles and updateSelectedTabStyle all rely on that
 * wrapper-with-first-child layout. Sizes and colors come from XML attributes in the constructor
 * and can be changed later through setters.
 */
package com.jd.jr.stock.frame.widget.slidingtab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.util.CommonUtils;

import com.jd.jr.stock.frame.R;

import java.lang.reflect.Field;
import java.util.Locale;

public class CustomSlidingTab extends HorizontalScrollView {
    /**
     * Adapters that implement this get image tabs instead of title tabs in populateTabStrip.
     */
    public interface TabIconProvider {
        int getPageIconResId(int position);
    }

    /**
     * The order matters: the constructor reads index 0 as android:textSize and index 1 as
     * android:textColor.
     */
    public static final int[] TEXT_ATTRS = new int[]{
            android.R.attr.textSize,
            android.R.attr.textColor
    };

    /**
     * setViewPager installs this on the pager; outside listeners are reached through
     * pageChangeListener instead.
     */
    public final InternalPageListener pageListener = new InternalPageListener();
    public OnTabClickListener tabClickListener;
    public LinearLayout tabsContainer;
    public ViewPager viewPager;
    /**
     * populateTabStrip sets this from the adapter's page count; zero makes onDraw and
     * scrollToChild do nothing.
     */
    public int tabCount;
    /**
     * selectedPosition and positionOffset are written by onPageScrolled and read by onDraw to
     * place the indicator between this tab and the next.
     */
    public int selectedPosition = 0;
    public float positionOffset = 0;
    /**
     * Holds only the canvas of the latest onDraw call; it is reassigned on every draw.
     */
    public Canvas drawCanvas;
    public Paint rectPaint;
    public Paint dividerPaint;
    public int indicatorColor = 0xFF666666;
    public int underlineColor = 0x1A000000;
    public int dividerColor = 0x1A000000;
    public boolean shouldExpand = false;
    public boolean allCaps = true;
    /**
     * The size defaults from here to selectedTextSize are in dp or sp; the constructor converts
     * them to pixels before XML attributes may replace them.
     */
    public int scrollOffset = 52;
    public int indicatorHeight = 8;
    public int underlineHeight = 2;
    public int dividerPadding = 12;
    public int tabPaddingLeftRight = 12;
    public LinearLayout.LayoutParams defaultTabLayoutParams;
    public LinearLayout.LayoutParams expandedTabLayoutParams;
    public int dividerWidth = 1;
    public int textSize = 13;
    public int selectedTextSize = 13;
    public int textColor = Color.parseColor("#000000");
    public int selectedTextColor = Color.parseColor("#c70000");
    /**
     * The last x that scrollToChild passed to scrollTo, so repeated callbacks with the same target
     * do not scroll again.
     */
    public int lastScrollX = 0;
    public int tabBackgroundResId = R.drawable.common_sliding_tab_bg;
    public Locale locale;
    /**
     * Receives each page callback after the strip has handled it.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;

    public CustomSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Fill viewport lets tabsContainer stretch across the whole strip when the tabs are
        // narrower than it. setWillNotDraw(false) is needed for onDraw to run on this ViewGroup.
        setFillViewport(true);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example: at a density of 3, the 52 dp scrollOffset becomes 156 px; text sizes use sp, so
        // they also follow the user's font scale.
        scrollOffset =
                (int)
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, scrollOffset, dm);
        indicatorHeight =
                (int)
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                indicatorHeight,
                                dm);
        underlineHeight =
                (int)
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                underlineHeight,
                                dm);
        dividerPadding =
                (int)
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, dividerPadding, dm);
        tabPaddingLeftRight =
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, tabPaddingLeftRight, dm);
        dividerWidth =
                (int)
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, dividerWidth, dm);
        textSize =
                (int)
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP, textSize, dm);
        selectedTextSize =
                (int)
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_SP, selectedTextSize, dm);
        // get system attrs (android:textSize and android:textColor)
        TypedArray a =
                context.obtainStyledAttributes(attrs, TEXT_ATTRS);
        // android:textColor is always replaced below because cstNormalTextColor falls back to a
        // color resource, while android:textSize survives unless cstTabTextSize is set.
        textSize = a.getDimensionPixelSize(0, textSize);
        textColor = a.getColor(1, textColor);
        a.recycle();
        // get custom attrs
        a = context.obtainStyledAttributes(attrs, R.styleable.CustomSlidingTab);
        // These colors are read as resource ids and resolved through CommonUtils, so a literal
        // color value yields the fallback resource; dividerColor below is read as a plain color
        // instead.
        indicatorColor =
                CommonUtils.getColorCompat(
                        getContext(),
                        a.getResourceId(
                                R.styleable.CustomSlidingTab_cstIndicatorColor,
                                R.color.shhxj_color_blue));
        textColor =
                CommonUtils.getColorCompat(
                        getContext(),
                        a.getResourceId(
                                R.styleable.CustomSlidingTab_cstNormalTextColor,
                                R.color.shhxj_color_level_two));
        selectedTextColor =
                CommonUtils.getColorCompat(
                        getContext(),
                        a.getResourceId(
                                R.styleable.CustomSlidingTab_cstSelectTextColor,
                                R.color.shhxj_color_blue));
        underlineColor =
                CommonUtils.getColorCompat(
                        getContext(),
                        a.getResourceId(
                                R.styleable.CustomSlidingTab_cstUnderlineColor,
                                R.color.shhxj_color_line));
        dividerColor = a.getColor(R.styleable.CustomSlidingTab_cstDividerColor, dividerColor);
        indicatorHeight =
                a.getDimensionPixelSize(
                        R.styleable.CustomSlidingTab_cstIndicatorHeight, indicatorHeight);
        underlineHeight =
                a.getDimensionPixelSize(
                        R.styleable.CustomSlidingTab_cstUnderlineHeight, underlineHeight);
        dividerPadding =
                a.getDimensionPixelSize(
                        R.styleable.CustomSlidingTab_cstDividerPadding, dividerPadding);
        tabPaddingLeftRight =
                a.getDimensionPixelSize(
                        R.styleable.CustomSlidingTab_cstTabPaddingLeftRight, tabPaddingLeftRight);
        tabBackgroundResId = a.getResourceId(R.styleable.CustomSlidingTab_cstTabBackground, tabBackgroundResId);
        shouldExpand = a.getBoolean(R.styleable.CustomSlidingTab_cstShouldExpand, shouldExpand);
        scrollOffset =
                a.getDimensionPixelSize(R.styleable.CustomSlidingTab_cstScrollOffset, scrollOffset);
        allCaps = a.getBoolean(R.styleable.CustomSlidingTab_cstTextAllCaps, allCaps);
        textSize =
                a.getDimensionPixelSize(R.styleable.CustomSlidingTab_cstTabTextSize, textSize);
        selectedTextSize =
                a.getDimensionPixelSize(
                        R.styleable.CustomSlidingTab_cstSelectTabTextSize, selectedTextSize);
        // A zero selected size, such as cstSelectTabTextSize set to 0dp, falls back to the normal
        // textSize.
        if (selectedTextSize == 0) {
            selectedTextSize = textSize;
        }
        a.recycle();
        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dividerWidth);
        // Every tab added later shares both params objects; the expanded one gives each tab equal
        // weight so the tabs split the width evenly.
        defaultTabLayoutParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        expandedTabLayoutParams =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        if (locale == null) {
            locale = getResources().getConfiguration().locale;
        }
    }

    /**
     * Scrolls the strip so that the tab at position, moved by offset pixels, sits scrollOffset
     * from the left edge. Example: tab left 600, offset 0 and scrollOffset 156 give scrollX 444;
     * for the first tab with no offset the subtraction is skipped, so the strip scrolls to that
     * tab's left edge. A missing child or an empty strip leaves the scroll unchanged.
     */
    public static void scrollToChild(CustomSlidingTab tab, int position, int offset) {
        if (tab.tabCount == 0 || tab.tabsContainer == null) {
            return;
        }
        if (tab.tabsContainer.getChildAt(position) == null) {
            return;
        }
        int newScrollX = tab.tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= tab.scrollOffset;
        }
        if (newScrollX != tab.lastScrollX) {
            tab.lastScrollX = newScrollX;
            tab.scrollTo(newScrollX, 0);
        }
    }

    /**
     * Wraps tabView in a centered, focusable LinearLayout; a click jumps the pager to position
     * without smooth scrolling and then notifies tabClickListener. The insertion index is capped
     * at the current child count, so when an earlier page was skipped this tab is appended at the
     * end.
     */
    public final void addTabView(final int position, View tabView) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(tabView);
        linearLayout.setFocusable(true);
        linearLayout.setOnClickListener(
                new OnClickListener() {
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position, false);
                        if (tabClickListener != null) {
                            tabClickListener.onTabClick(position, v);
                        }
                    }
                });
        // tabCount is read here, so populateTabStrip must set it before adding tabs; with six or
        // more pages every tab gets wrap-content params with tabPaddingLeftRight on both sides.
        if (shouldExpand && (tabCount <= 5)) {
            tabsContainer.addView(linearLayout,
                    Math.min(position, tabsContainer.getChildCount()), expandedTabLayoutParams);
        } else {
            linearLayout.setPadding(
                    tabPaddingLeftRight,
                    0, tabPaddingLeftRight,
                    0);
            tabsContainer.addView(linearLayout,
                    Math.min(position, tabsContainer.getChildCount()), defaultTabLayoutParams);
        }
    }

    /**
     * Rebuilds all tabs from the adapter and does nothing until a ViewPager with an adapter is
     * set. A page whose title is null gets no tab, so later tabs sit at a lower child index than
     * their page number, while tabCount still counts every page. It ends with updateTabStyles,
     * which gives every text tab the unselected style.
     */
    public void populateTabStrip() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        tabsContainer.removeAllViews();
        tabCount = viewPager.getAdapter().getCount();
        for (int i = 0; i < tabCount; ++ i) {
            // The adapter is checked on every pass but gives the same answer each time, so either
            // all tabs are icons or none are.
            if ((viewPager.getAdapter()) instanceof TabIconProvider) {
                int resId =
                        ((TabIconProvider) viewPager.getAdapter()).getPageIconResId(i);
                ImageButton imageButton = new ImageButton(getContext());
                imageButton.setImageResource(resId);
                addTabView(i, imageButton);
            } else {
                if (i < viewPager.getAdapter().getCount()
                        && viewPager.getAdapter().getPageTitle(i) != null) {
                    String title = viewPager.getAdapter().getPageTitle(i).toString();
                    TextView tab = new TextView(getContext());
                    tab.setText(title);
                    tab.setGravity(Gravity.CENTER);
                    // textSize is already in pixels, hence COMPLEX_UNIT_PX.
                    tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    tab.setSingleLine();
                    addTabView(i, tab);
                }
            }
        }
        updateTabStyles();
    }

    /**
     * Applies the background to every wrapper, and the unselected size, normal typeface and color
     * to every text tab, the current one included; the selected look comes only from
     * updateSelectedTabStyle. allCaps is only ever switched on here, so clearing it later leaves
     * existing tabs capitalized.
     */
    public final void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); ++ i) {
            View v = tabsContainer.getChildAt(i);
            v.setBackgroundResource(tabBackgroundResId);
            // Each tab is a wrapper, so the styling targets its first child.
            if (v instanceof LinearLayout) {
                v = ((LinearLayout) v).getChildAt(0);
            }
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                tab.setTypeface(null, Typeface.NORMAL);
                tab.setTextColor(textColor);
                if (allCaps) {
                    tab.setAllCaps(true);
                }
            }
        }
    }

    /**
     * Gives the tab at position the selected size and color, and every other text tab the normal
     * ones. Child indexes are matched directly against page numbers. A child index equal to the
     * count yields null, which fails the instanceof test and is skipped like any child that is not
     * a wrapper.
     */
    public void updateSelectedTabStyle(int position) {
        if (tabsContainer == null) {
            return;
        }
        for (int i = 0; i < tabCount; ++ i) {
            if (i > tabsContainer.getChildCount()
                    || !(tabsContainer.getChildAt(i) instanceof LinearLayout)) {
                continue;
            }
            LinearLayout linearLayout = (LinearLayout) tabsContainer.getChildAt(i);
            View tabView = linearLayout.getChildAt(0);
            if (tabView instanceof TextView) {
                TextView tab = (TextView) tabView;
                tab.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        position == i ? selectedTextSize : textSize);
                tab.setTextColor(position == i ? selectedTextColor : textColor);
            }
        }
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public int getDividerPadding() {
        return dividerPadding;
    }

    public int getIndicatorColor() {
        return this.indicatorColor;
    }

    public int getIndicatorHeight() {
        return indicatorHeight;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public boolean getShouldExpand() {
        return shouldExpand;
    }

    public int getTabBackground() {
        return tabBackgroundResId;
    }

    public OnTabClickListener getTabClickListener() {
        return tabClickListener;
    }

    public int getTabPaddingLeftRight() {
        return tabPaddingLeftRight;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getUnderlineColor() {
        return underlineColor;
    }

    public int getUnderlineHeight() {
        return underlineHeight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The canvas is stored before the guards, so drawCanvas refers to the current frame even
        // when nothing is drawn.
        this.drawCanvas = canvas;
        if (isInEditMode() || tabCount == 0 || drawCanvas == null || tabsContainer == null) {
            return;
        }
        // selectedPosition can exceed the children when tabs were skipped or are not built yet;
        // drawing then stops, which also drops the underline and dividers.
        if (selectedPosition >= tabsContainer.getChildCount()) {
            return;
        }
        LinearLayout currentTabView = null;
        if (tabsContainer.getChildAt(selectedPosition) instanceof LinearLayout) {
            currentTabView = (LinearLayout) tabsContainer.getChildAt(selectedPosition);
        }
        if (currentTabView == null) {
            return;
        }
//      Draw Underline
        rectPaint.setColor(underlineColor);
        // The underline spans the whole container width, which can be wider than the visible part
        // when the strip scrolls.
        drawCanvas.drawRect(
                0,
                getHeight() - underlineHeight,
                tabsContainer.getWidth(),
                getHeight(),
                rectPaint);
        // Draw indicator line
        rectPaint.setColor(indicatorColor);
        View textview = currentTabView.getChildAt(0);
        // The edges are in container coordinates: the content view's left inside its wrapper plus
        // the wrapper's left.
        float lineLeft =
                textview.getLeft() +
                        currentTabView.getLeft();
        float lineRight =
                lineLeft +
                        textview.getWidth();
        float lineTop = textview.getBottom() + 2;
        // During a swipe the edges are blended with the next tab's. Example: positionOffset 0.25,
        // current left 100 and next left 300 give 0.25*300 + 0.75*100 = 150.
        if (positionOffset > 0 && selectedPosition < tabCount - 1) {
            if (tabsContainer.getChildAt(selectedPosition + 1) instanceof LinearLayout) {
                LinearLayout nextTab = (LinearLayout) tabsContainer.getChildAt(selectedPosition + 1);
                View nextTextview = nextTab.getChildAt(0);
                float nextTabLeft = nextTextview.getLeft() + nextTab.getLeft();
                float nextTabRight = nextTabLeft + nextTextview.getWidth();
                lineLeft =
                        (positionOffset * nextTabLeft + (1f - positionOffset) * lineLeft);
                lineRight =
                        (positionOffset * nextTabRight + (1f - positionOffset) * lineRight);
            }
        }
        // padding trims the span to about 44 px centered under the content. Example: width 120
        // gives padding 38, so the bar runs from left+38 to right-38, 44 px wide; width 121 gives
        // 45 px after integer truncation. Content narrower than 44 px makes padding negative, so
        // the bar extends past it.
        int padding = (int)((lineRight - lineLeft - 22f * 2f) / 2);
        // The bar's bottom sits 15 px below the content's bottom (2 + 13), and the bar grows
        // upward by indicatorHeight with 4 px corner radii.
        RectF indicatorRect = new RectF(
                lineLeft + padding,
                lineTop + 13 - indicatorHeight,
                lineRight - padding,
                lineTop + 13
        );
        drawCanvas.drawRoundRect(indicatorRect, 4, 4, rectPaint);
        // Draw divider
        dividerPaint.setColor(dividerColor);
        // Dividers are inset by dividerPadding at top and bottom and drawn at the right edge of
        // each tab except the last.
        for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            drawCanvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), getHeight() - dividerPadding, dividerPaint);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state1) {
        if (state1 instanceof CustomSlidingTab.SavedState) {
            CustomSlidingTab.SavedState customState = (CustomSlidingTab.SavedState) state1;
            super.onRestoreInstanceState(customState.getSuperState());
            // Only selectedPosition is restored; positionOffset keeps its current value.
            selectedPosition = customState.position;
            requestLayout();
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the superclass state together with selectedPosition; onRestoreInstanceState
        // unpacks both.
        Parcelable superState = super.onSaveInstanceState();
        CustomSlidingTab.SavedState customState =
                new CustomSlidingTab.SavedState(superState);
        customState.position = selectedPosition;
        return customState;
    }

    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
    }

    /**
     * The color and indicator setters invalidate so onDraw repaints with the new value; the text
     * setters call updateTabStyles instead, because text color and size live on the tab views.
     */
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerColorResource(int dividerColorResId) {
        dividerColor = CommonUtils.getColorCompat(getContext(), dividerColorResId);
        invalidate();
    }

    public void setDividerPadding(int dividerPadding) {
        this.dividerPadding = dividerPadding;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = CommonUtils.getColorCompat(getContext(), resId);
        invalidate();
    }

    /**
     * The value is stored as given and used as pixels by onDraw; no dp conversion happens here,
     * and the same holds for setScrollOffset and setUnderlineHeight.
     */
    public void setIndicatorHeight(int indicatorHeightDP) {
        indicatorHeight = indicatorHeightDP;
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    public void setScrollOffset(int scrollOffsetDP) {
        // The new offset takes effect at the next scrollToChild call, not at the redraw.
        this.scrollOffset = scrollOffsetDP;
        invalidate();
    }

    /**
     * The params are chosen when a tab is added, so only tabs built by the next populateTabStrip
     * pick up the change.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        requestLayout();
    }

    public void setTabBackground(int resId) {
        // Takes effect on the next updateTabStyles call, such as a text setter or
        // populateTabStrip.
        this.tabBackgroundResId = resId;
    }

    public void setTabPaddingLeftRight(int paddingDP) {
        // Existing tabs keep their padding; the new value applies to tabs built by the next
        // populateTabStrip.
        this.tabPaddingLeftRight = paddingDP;
        updateTabStyles();
    }

    /**
     * Sets a fixed pixel width with no side padding for tabs added later; it applies only to tabs
     * that use the default params, not the expanded ones.
     */
    public void setTabWidth(int tabWidthDP) {
        this.tabPaddingLeftRight = 0;
        this.defaultTabLayoutParams = new LinearLayout.LayoutParams(
                tabWidthDP,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setTextColorResource(int resId) {
        this.textColor = CommonUtils.getColorCompat(getContext(), resId);
        updateTabStyles();
    }

    /**
     * textSizeUnit is taken as pixels, matching the COMPLEX_UNIT_PX used in updateTabStyles.
     */
    public void setTextSize(int textSizeUnit) {
        this.textSize = textSizeUnit;
        updateTabStyles();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        this.underlineColor = CommonUtils.getColorCompat(getContext(), resId);
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightDP) {
        this.underlineHeight = underlineHeightDP;
        invalidate();
    }

    /**
     * Replaces the pager's internal mScroller by reflection with a FixedSpeedScroller, so each
     * page change animates in 100 ms at linear speed; if reflection fails, the stack trace is
     * printed and the default scroller stays. The adapter must be set before this call, or
     * IllegalStateException is thrown after the scroller swap.
     */
    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        FixedSpeedScroller fixedScroller = null;
        try {
            Field filed = ViewPager.class.getDeclaredField("mScroller");
            filed.setAccessible(true);
            fixedScroller = new FixedSpeedScroller(
                    viewPager.getContext(), new LinearInterpolator());
            filed.set(viewPager, fixedScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fixedScroller != null) {
            fixedScroller.setDuration(100);
        }
        if (pager.getAdapter() == null) {
            throw new IllegalStateException(
                    "ViewPager does not have adapter instance.");
        }
        // This uses the pager's single-listener setter and replaces whatever was set through it
        // before; other code should register through this class's setOnPageChangeListener.
        pager.setOnPageChangeListener(pageListener);
        populateTabStrip();
    }

    /**
     * Keeps the strip in step with the pager, then forwards each callback to pageChangeListener
     * when one is set.
     */
    public class InternalPageListener implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int state) {
            // When a swipe settles, the strip snaps to the current tab with no partial offset.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToChild(CustomSlidingTab.this, viewPager.getCurrentItem(), 0);
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        public void onPageScrolled(
                int position, float positionOffset, int positionOffsetPixels) {
            selectedPosition = position;
            CustomSlidingTab.this.positionOffset = positionOffset;
            if (tabsContainer != null && tabsContainer.getChildAt(position) != null) {
                // The offset is the swiped fraction of the current tab's width. Example: position
                // 2, positionOffset 0.5 and tab width 200 give an offset of 100, so the strip
                // scrolls halfway toward tab 3.
                scrollToChild(
                        CustomSlidingTab.this,
                        position,
                        (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            // Always invalidates, even when no child exists at position, so onDraw moves the
            // indicator.
            invalidate();
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        public void onPageSelected(int position) {
            // Text styles switch only on selection, not gradually during the swipe.
            updateSelectedTabStyle(position);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }
    }

    /**
     * Called after the pager has already jumped to the clicked page.
     */
    public interface OnTabClickListener {
        void onTabClick(int position, View view);
    }

    /**
     * Carries selectedPosition across recreation; writeToParcel and the Parcel constructor must
     * keep the same order, superclass data first and then position.
     */
    public static class SavedState extends BaseSavedState {
        public int position;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(position);
        }

        /**
         * The framework uses CREATOR to rebuild the state from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    public CustomSlidingTab.SavedState createFromParcel(Parcel in) {
                        return new CustomSlidingTab.SavedState(in);
                    }

                    public CustomSlidingTab.SavedState[] newArray(int size) {
                        return new CustomSlidingTab.SavedState[size];
                    }
                };

        private SavedState(Parcel in) {
            super(in);
            position = in.readInt();
        }
    }
}
