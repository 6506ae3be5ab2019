/*
 * Draws a horizontal divider strip below each visible child of a RecyclerView and reserves its
 * height as bottom space in the item offsets. The strip spans the list's padded width and is
 * painted twice. It is first drawn with the theme's listDivider drawable when one exists. It is
 * then drawn as a filled rectangle in the given color, which covers the drawable where that color
 * is opaque.
 */
package app.ui.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public Drawable divider;
    public Paint dividerPaint;
    public int dividerHeight = 2;
    public boolean showLastDivider = true;

    public ListDividerDecoration(Context context, int orientation, int dividerHeight, int dividerColor, boolean showLastDivider) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        // The theme may define no listDivider, which leaves divider null, and onDraw checks for
        // that.
        TypedArray ta = context.obtainStyledAttributes(ATTRS);
        this.divider = ta.getDrawable(0);
        ta.recycle();
        this.dividerHeight = dividerHeight;
        this.showLastDivider = showLastDivider;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Replaces any offsets from the superclass with bottom space only.
        outRect.set(0, 0, 0, this.dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            // The skip applies to the last attached child, meaning the last row currently laid
            // out, not the last adapter item.
            if (!showLastDivider && i == childSize -1) {
                continue;
            }
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For example, a child bottom of 300 with bottomMargin 4 and dividerHeight 2 draws the
            // strip from 304 to 306.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + dividerHeight;
            if (this.divider != null) {
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(c);
            }
            if (this.dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }
}
