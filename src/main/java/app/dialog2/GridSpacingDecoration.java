/*
 * Gives RecyclerView grid cells horizontal gaps of a fixed dp spacing and paints colored strips
 * below and to the right of each child. getItemOffsets splits each row's gaps evenly across its
 * cells by span index, so every cell loses the same width. onDraw fills the strips with the paint
 * built in the constructor. Spacing and paint are set once and shared by both passes.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.CommonUtils;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Fill paint in the constructor's color; onDraw skips drawing when it is null.
     */
    public Paint paint;
    /**
     * Gap size in pixels, converted from the dp value given to the constructor.
     */
    public int spacing;

    public GridSpacingDecoration(Context context, float spacing, @ColorInt int color) {
        this.spacing = CommonUtils.dp2px(context, spacing);
        //初始化画笔
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //设置颜色
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 获取目标itemView 和 recyclerView的间距
     *
     * @param outRect
     * @param view
     * @param parent
     * @param state
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Layout position, so the value matches where the view sits in the current layout pass.
        int position = ((RecyclerView.LayoutParams) (view.getLayoutParams())).getViewLayoutPosition();
        // Stays -1 for any other layout manager; then totalSpanNotLast becomes 2 × spacing and
        // spanIndex 0, giving left 0 and right 2 × spacing.
        int spanCount = -1;
        // 获取列或行的数量
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            spanCount = staggeredGridLayoutManager.getSpanCount();
        }
        //判断总的item个数
        int itemCount = parent.getAdapter().getItemCount();

        RecyclerView.LayoutManager layoutManager1 = parent.getLayoutManager();

        if (layoutManager1 instanceof GridLayoutManager) {
            int column1 = itemCount % spanCount;
            int row1 = itemCount / spanCount;
            if (column1 != 0) {
                row1 = row1 + 1;
            }
            int row = position / spanCount + 1;//获取第几行
        } else if (layoutManager1 instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager gridlayoutManager = (StaggeredGridLayoutManager) layoutManager1;
            int orentation = gridlayoutManager.getOrientation();

            if (orentation == StaggeredGridLayoutManager.VERTICAL) {//滚动方向如果是vertical
                int lastRowStart = itemCount - itemCount % spanCount;
            } else {//horizontal  先行 后列
                int column = (position + 1) % spanCount;
            }
        }

        RecyclerView.LayoutManager layoutManager2 = parent.getLayoutManager();
        boolean isLastRow = false;
        if (layoutManager2 instanceof GridLayoutManager) {
            int column1 = itemCount % spanCount;
            int row1 = itemCount / spanCount;

            // With 3 spans, positions 0, 1 and 2 set the flag; position 3 gives 3 / 3 + 1 = 2 and
            // does not.
            isLastRow = position / spanCount + 1 == 1;//是否位于第一行
        } else if (layoutManager2 instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager gridlayoutManager = (StaggeredGridLayoutManager) layoutManager2;
            int orentation = gridlayoutManager.getOrientation();

            if (orentation == StaggeredGridLayoutManager.VERTICAL) {//滚动方向如果是vertical
                // With 10 items in 3 spans the bound is 10 − 1 = 9, so only position 9 is flagged;
                // with 9 items the bound is 9 and nothing is flagged.
                isLastRow = position >= (itemCount - itemCount % spanCount);
            } else {//horizontal  先行 后列
                // Flags every spanCount-th item, e.g. positions 2, 5 and 8 with 3 spans.
                isLastRow = (position + 1) % spanCount == 0;
            }
        }
        // With 3 spans and 30 px spacing this is 2 × 30 / 3 = 20 px taken from each cell.
        int totalSpanNotLast = (spanCount - 1) * spacing / spanCount;//每个item分摊的间距
        int spanIndex = position % spanCount;
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            // The span index from the layout params replaces position % spanCount, which can
            // differ when earlier items span several columns or in staggered layouts.
            spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // Continuing the example, span 0 gets left 0 and right 20, span 1 gets 10 and 10, and span
        // 2 gets 20 and 0. Each neighbouring pair then adds up to 30 px while every cell loses 20
        // px.
        int left = spanIndex * (spacing - totalSpanNotLast);//前面所有内间距
        int right = totalSpanNotLast - left;                                             //计算right

        // In the example, flagged items get 20 − 30 = −10 px and all others get 0; bottom is
        // always 0, so no vertical gap is reserved.
        int top = isLastRow ? ((spanCount - 1) * spacing / spanCount) - spacing : 0;

        int bottom = 0;
        outRect.set(left,
                top,
                right,
                bottom
        );
    }

    /**
     * 绘制item周围的区域
     *
     * @param canvas
     * @param parent
     * @param state
     */
    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // onDraw runs before the children are drawn, so the strips lie beneath the item views and
        // show only where offsets or margins leave room.
        int childCount = parent.getChildCount();
        View childView;
        RecyclerView.LayoutParams params;

        for (int i = 0; i < childCount; i++) {
            childView = parent.getChildAt(i);
            params = (RecyclerView.LayoutParams) childView.getLayoutParams();

            int left = childView.getLeft();
            int right = childView.getRight();
            // Horizontal strip: spacing pixels tall, starting below the child's bottom margin, as
            // wide as the child.
            int top = childView.getBottom() + params.bottomMargin;//左上右下
            int bottom = top + spacing;

            if (paint != null)
                canvas.drawRect(left, top, right, bottom, paint);

            // Vertical strip: spacing pixels wide past the right margin, reaching spacing pixels
            // below the child so that both strips cover the lower-right corner.
            top = childView.getTop();
            bottom = childView.getBottom() + spacing;
            left = childView.getRight() + params.rightMargin;
            right = left + spacing;

            if (paint != null)
                canvas.drawRect(left, top, right, bottom, paint);
        }
    }
}
