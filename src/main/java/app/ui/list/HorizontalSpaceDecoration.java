/*
 * Spaces a horizontal list so that each item shows a full spacing at the outer ends and half a
 * spacing on its inner sides. Neighbouring items therefore sum to one full gap. With spacing 16,
 * the first item gets 16 on the left and 8 on the right, middle items get 8/8 and the last item
 * gets 8/16.
 */
package app.ui.list;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表项间距
 */
public class HorizontalSpaceDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    // 构造函数
    public HorizontalSpaceDecoration(InfoFunctionAdapter adapter, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 先应用默认偏移
        getItemOffsets(outRect, ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition(), parent);
        // The first position is tested before the last. A one-item list therefore gets 16/8 with
        // spacing 16, not 16 on both sides.
        if(parent.getChildLayoutPosition(view) == 0) {
            // 列表的第一个位置，设置左边距为spacing
            outRect.left = spacing;
            // 同时设置右边距为spacing的一半
            outRect.right = outRect.left / 2;
        } else if(parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() -1) {
            // 列表的最后一个位置，设置左边距为spacing的一半，右边距为spacing
            outRect.left = spacing / 2;
            outRect.right = spacing;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
    }
}
