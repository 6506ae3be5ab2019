/*
 * Reserves a gap after each item of a RecyclerView that lays out in one direction, and paints a
 * bar into that gap. The constructor converts the size from dp to pixels, reads the theme's
 * listDivider drawable and builds a fill Paint from the given color. getItemOffsets reserves
 * dividerSize pixels below each item, or beside it when horizontal. onDraw paints into that gap at
 * the same size, drawing the theme drawable first and then the Paint rectangle over it with the
 * same bounds.
 */
package app.dialog2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Thickness of the gap and bar in pixels; the constructor replaces the default 2 with the dp
     * value converted by CommonUtils.dp2px.
     */
    public int dividerSize = 2;
    public static final int[] ATTRS = new int[] { android.R.attr.listDivider };

    public Drawable divider;

    /**
     * Current orientation. Either {@link LinearLayout#HORIZONTAL} or {@link LinearLayout#VERTICAL}.
     */
    public int orientation;
    public Paint paint;


    /**
     * Creates a divider {@link RecyclerView.ItemDecoration} for a
     * RecyclerView with linear layout manager or GridLayoutManager with vertical
     * orientation.
     *
     * @param context     Current context, it is used to obtaind default divider
     * @param orientation Divider orientation. Should be {@link LinearLayout#HORIZONTAL} or {@link LinearLayout#VERTICAL}.
     * @param colorId ColorInt
     * @param sizeDp DividerSize (in DPs)
     */
    public DividerItemDecoration(Context context, int orientation, int colorId, float sizeDp) {
        final TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        dividerSize = CommonUtils.dp2px(context, sizeDp);
        // Index 0 is the single entry of ATTRS, android.R.attr.listDivider; the array is recycled
        // right after because only this one read needs it.
        divider = typedArray.getDrawable(0);
        typedArray.recycle();
        // Any value other than LinearLayout.HORIZONTAL (0) or LinearLayout.VERTICAL (1) is
        // rejected before any field except dividerSize and divider is set.
        if (orientation != LinearLayout.HORIZONTAL && orientation != LinearLayout.VERTICAL) {
            throw new IllegalArgumentException(
                    "invalid orientation");
        }
        this.orientation = orientation;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // colorId goes straight to Paint.setColor, so it must be a color int such as 0xFFE0E0E0,
        // not a resource ID.
        paint.setColor(colorId);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, int itemPosition, RecyclerView parent) {



        // In vertical mode every position except 2 gets 5 px left and right insets and the
        // drawable's intrinsic height below; at position 2 outRect keeps what it held. Horizontal
        // mode reserves the drawable's intrinsic width on the right.
        if (orientation == LinearLayout.VERTICAL) {

            if (itemPosition!=2) {
                outRect.set(5, 0, 5, divider.getIntrinsicHeight());
            }
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The position-based overload runs first, but every branch below calls outRect.set, so the
        // offsets that take effect are the ones set here from dividerSize.
        getItemOffsets(outRect, ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition(), parent);

        int position = parent.getChildAdapterPosition(view);

        if (orientation == LinearLayout.VERTICAL) {
            // The last adapter position gets no gap. With 5 items, positions 0 to 3 get
            // dividerSize pixels at the bottom and position 4 gets none; a null adapter, or a view
            // with no adapter position (-1), takes the dividerSize branch.
            if (parent.getAdapter()!=null&&position == parent.getAdapter().getItemCount() - 1  ) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(0, 0, 0, dividerSize);
            }
        } else {
            // Horizontal mode reserves dividerSize on the right of every item, the last one
            // included.
            outRect.set(0, 0, dividerSize, 0);
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int childCount = parent.getChildCount();
        int decorationCount = parent.getItemDecorationCount();
        // With fewer than two attached children this loop body never runs, so nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            if (orientation == LinearLayout.VERTICAL) {

                int left = parent.getPaddingLeft();
                int right = parent.getMeasuredWidth() - parent.getPaddingRight();

                final int cnt = parent.getChildCount();
                for (int j = 0; j < cnt; j++) {
                    final View child = parent.getChildAt(j);
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                            .getLayoutParams();
                    // The bar starts just below the child's bottom margin and spans the parent's
                    // inner width. For example, bottom 300, margin 0 and dividerSize 6 give rows
                    // 300 to 306, running from paddingLeft to the width minus paddingRight.
                    final int top = child.getBottom() + params.bottomMargin;
                    final int bottom = top + dividerSize;

                    if (divider != null) {
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(c);
                    }

                    if (paint != null) {
                        // The rectangle uses the same bounds as the drawable, so the configured
                        // color is painted over the theme divider.
                        c.drawRect(left, top, right, bottom, paint);
                    }
                }
            } else {

                int top = parent.getPaddingTop();
                int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

                final int cnt = parent.getChildCount();
                for (int j = 0; j < cnt; j++) {
                    final View child = parent.getChildAt(j);
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                            .getLayoutParams();
                    // This is the horizontal counterpart: a dividerSize-wide column to the right
                    // of each child's right margin, spanning the parent's padded height.
                    final int left = child.getRight() + params.rightMargin;
                    final int right = left + dividerSize;

                    if (divider != null) {
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(c);
                    }

                    if (paint != null) {
                        c.drawRect(left, top, right, bottom, paint);
                    }
                }
            }
        }
    }
}
