/*
 * ViewGroup that places children left to right and wraps them onto new rows, with an optional cap
 * on rows. onMeasure computes one Rect for each child that fits and records the row count.
 * onLayout then places children from those Rects, so it depends on the measure pass that runs
 * before it. Children past the cap get no Rect and are not laid out.
 */
package com.jd.jt2.lib.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    public int visibleItemCount;
    public List<Rect> childRects = new ArrayList<>();
    public int maxLines = Integer.MAX_VALUE;
    /**
     * Rows used by the last measure. When children were cut off it is maxLines + 1, because it is
     * raised before the cap check.
     */
    public int curLines = 1;

    public int getCurLines(){
        return curLines;
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // Taking the smaller count guards against children added after the measure pass.
        int size = childRects.size();
        int smallCount = Math.min(count,size);
        for (int i = 0; i < smallCount; i++) {
            View child = getChildAt(i);
            Rect rect = childRects.get(i);
            child.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
        // Tells callers how many children were actually placed.
        visibleItemCount = smallCount;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        childRects.clear();
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int lineHeight = 0;
        int allUsedWidth = paddingLeft;
        boolean drawFull = true;
        curLines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            MarginLayoutParams params = null;
            if (lp instanceof MarginLayoutParams) {
                params = (MarginLayoutParams) lp;
            } else {
                // Layout params without margins are wrapped, so those children get zero margins.
                params = new MarginLayoutParams(lp);
            }
            int viewUsedWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int viewUsedHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // Example: width 300, padding 10 on both sides, 100-wide children with no margins. The
            // third child needs 210+100+10=320>300, so it starts a new row at left 10, below the
            // first.
            if (allUsedWidth + viewUsedWidth + getPaddingRight() > widthSize) {
                allUsedWidth = getPaddingLeft();
                paddingTop += lineHeight;
                lineHeight = viewUsedHeight;
                curLines++;
                // 换行后宽度占满
                drawFull = false;
                // With maxLines 1, that third child raises curLines to 2 and the loop stops,
                // leaving two Rects.
                if(curLines>maxLines){
                    break;
                }
            }
            lineHeight = Math.max(lineHeight, viewUsedHeight);
            int childLeft = allUsedWidth + params.leftMargin;
            int childTop = paddingTop + params.topMargin;
            // This equals childLeft plus the child's measured width.
            int childRight = allUsedWidth + viewUsedWidth - params.rightMargin;
            int childBottom = paddingTop + viewUsedHeight - params.bottomMargin;
            Rect rect = new Rect(childLeft, childTop, childRight, childBottom);
            childRects.add(rect);
            allUsedWidth += viewUsedWidth;
        }
        paddingTop += lineHeight;
        paddingTop += getPaddingBottom();
        int allUsedHeight = paddingTop;
        // A single row reports its content width plus right padding; after any wrap, the full
        // available width is used.
        int realWidth = drawFull?allUsedWidth+getPaddingRight():widthSize;
        int measuredWidth = 0;
        int measuredHeight = 0;
        // An UNSPECIFIED width falls through the width switch, leaving width 0.
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                measuredWidth = realWidth;
                break;
            case MeasureSpec.EXACTLY:
                measuredWidth = widthSize;
                break;
        }
        // Content height is not capped by heightSize in AT_MOST mode.
        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                measuredHeight = allUsedHeight;
                break;
            case MeasureSpec.EXACTLY:
                measuredHeight = heightSize;
                break;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void setAdapter(Adapter adapter) {
        removeAllViews();
        // 不支持设置适配器
        throw null;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public abstract static class Adapter<VH> {
    }
}
