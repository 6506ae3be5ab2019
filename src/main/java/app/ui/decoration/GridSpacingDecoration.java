/*
 * Spaces a four-column grid of channel rows grouped under title rows. Other row types get zero
 * offsets, and position 0 gets no offsets set at all.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.cs.app.R;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public int headerPosition = 0;

    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position > 0) {
            int viewType = parent.getAdapter().getItemViewType(position);
            // Records the nearest title row at or above this row, so channel rows are numbered from it.
            headerPosition = 0;
            // The scan stops at index 1 after a reset, so a group with no title above it counts
            // from position 0 and its channels get index position - 1.
            for (int i = position; i > 0; i--) {
                if (parent.getAdapter().getItemViewType(i) == R.layout.item_homechanneltitle) {
                    headerPosition = i;
                    break;
                }
            }
            if (viewType == R.layout.item_homechannel) {
                // 频道在所属分组内的序号，每行4个
                int index = position <= headerPosition ? position - 1 : position - headerPosition - 1;
                // Take a title at 5 and a channel at 7: this gives index 1 and column 1. With
                // spacing 40, left = 40 - 40/4 = 30 and right = 2*40/4 = 20. Every column gets
                // left + right = 50, shifted evenly across the row.
                int column = index % 4;
                outRect.left = spacing - column * spacing / 4;
                outRect.right = (column + 1) * spacing / 4;

                // Only the first row of each group, index 0 to 3, gets a top gap. Bottom gaps are
                // a fixed 20 px.
                if (index < 4) {
                    outRect.top = 20;
                }
                outRect.bottom = 20;
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }
}
