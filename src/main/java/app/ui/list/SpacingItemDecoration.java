/*
 * Gives horizontal gaps between items so that adjacent items are spaced by the full spacing and
 * the outer edges get none.
 */
package app.ui.list;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表Item 间隔
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Half of this value goes on each inner side of an item.
     */
    public final int spacing;  // 单位px

    public SpacingItemDecoration(NewsVideoZtAdapter newsVideoAdapter, int spacing) {
        super();
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With spacing 20, the first item gets left 0 and right 10, the last gets left 10 and
        // right 0, and the middle items get 10 on both sides, so every gap is 20. Odd values round
        // down, so 21 gives gaps of 20. A single item matches the first branch.
        if (parent.getChildLayoutPosition(view) == 0) {
            // 如果是第一个Item，设置左边距为0，右边距为spacing/2
            outRect.left = 0;
            outRect.right = spacing / 2;
        } else if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
            // 如果是最后一个Item，设置左边距为spacing/2，右边距为0
            outRect.left = spacing / 2;
            outRect.right = 0;
        } else {
            // 如果是中间的Item，设置左右边距为spacing/2
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
    }
}
