/*
 * Spaces the items of a RecyclerView grid. The left offset grows with the column, and every row
 * after the first gets a top gap. With spanCount 3, horizontal spacing 8 and position 4, the
 * column is 1, the left offset is 8, the row is 1 and the top is verticalSpacing.
 */
package floor.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 类描述：网格列表的项间距
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public float horizontalSpacing;
    public float verticalSpacing;

    public SpacingItemDecoration(int spanCount, float horizontalSpacing, float verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // A zero span count returns before the modulo and division below, so no offsets are
        // applied.
        if (spanCount == 0) {
            return;
        }
        int position = parent.getChildLayoutPosition(view);
        int column = position % spanCount;
        outRect.left = (int) (column * horizontalSpacing);
        // 非首行设置顶部间距
        int row = (int) Math.floor(position / spanCount);
        if (row != 0){
            outRect.top = (int) verticalSpacing;
        }

    }
}
