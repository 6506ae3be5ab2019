/*
 * Builds a title bar in code: three LinearLayout areas pinned to the start, centre and end of a
 * FrameLayout, plus a one-pixel line along the bottom. Every content change goes through replace
 * or setContent and ends in refreshLayout. refreshLayout measures the side areas and gives the
 * middle area equal margins on both sides, so centred content stays centred and does not cover the
 * side items.
 */
package com.jd.jr.stock.core.view.titleBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 页面标题栏：左、中、右三块区域与底部分割线，也可整体替换为自定义内容
 */
public class TitleBar extends FrameLayout {

    public final LinearLayout leftLayout;
    public final LinearLayout middleLayout;
    public final LinearLayout rightLayout;
    public final View lineView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftLayout = newArea(context, Gravity.START | Gravity.CENTER_VERTICAL);
        middleLayout = newArea(context, Gravity.CENTER);
        rightLayout = newArea(context, Gravity.END | Gravity.CENTER_VERTICAL);
        lineView = new View(context);
        // Added after the areas, so the line is drawn above them.
        addView(lineView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    private LinearLayout newArea(Context context, int gravity) {
        LinearLayout area = new LinearLayout(context);
        area.setGravity(Gravity.CENTER_VERTICAL);
        // Each area fills the bar's height and wraps its content's width; the layout gravity
        // places the area, while its own gravity only centres its children vertically.
        addView(area, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return area;
    }

    /** 用一个视图替换整个标题栏内容 */
    public void setContent(View view) {
        leftLayout.removeAllViews();
        middleLayout.removeAllViews();
        rightLayout.removeAllViews();
        if (view != null) {
            // Custom content goes into the middle area; with both sides now empty, its margins
            // become 0.
            middleLayout.addView(view);
        }
        refreshLayout();
    }

    public void setLeft(View view) {
        replace(leftLayout, view);
    }

    public void setMiddle(View view) {
        replace(middleLayout, view);
    }

    public void setRight(View view) {
        replace(rightLayout, view);
    }

    private void replace(LinearLayout area, View view) {
        area.removeAllViews();
        if (view != null) {
            area.addView(view);
        }
        refreshLayout();
    }

    /** 中间区域不与两侧重叠：两侧留出同样宽度 */
    public void refreshLayout() {
        // Measures with unspecified specs so the side areas report their natural width before any
        // layout pass.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Example: a 48 px left area and a 120 px right area give the middle area 120 px margins
        // on both sides.
        int side = Math.max(leftLayout.getMeasuredWidth(), rightLayout.getMeasuredWidth());
        LayoutParams params = (LayoutParams) middleLayout.getLayoutParams();
        params.leftMargin = side;
        params.rightMargin = side;
        middleLayout.setLayoutParams(params);
        requestLayout();
    }

    public void setLineColor(int color) {
        lineView.setBackgroundColor(color);
    }

    public void setHideLine(boolean hide) {
        lineView.setVisibility(hide ? View.GONE : View.VISIBLE);
    }
}
