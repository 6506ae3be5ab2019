/*
 * Gives items of a two-column list a half gap on the side facing the other column. Even positions
 * get spacing/2 on the right and odd positions get it on the left, so spacing 16 yields 8 + 8 = 16
 * between the columns. The outer edges and the top and bottom get nothing.
 */
package app.ui.list;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AlternatingSpaceDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public AlternatingSpaceDecoration(RadioImageView radioImageView, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 先应用默认偏移
        getItemOffsets(outRect, ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition(), parent);
        if(parent.getChildLayoutPosition(view) % 2 == 0) {
            outRect.left = 0;
            outRect.right = spacing / 2;
        } else {
            outRect.left = spacing / 2;
            outRect.right = 0;
        }
    }
}
