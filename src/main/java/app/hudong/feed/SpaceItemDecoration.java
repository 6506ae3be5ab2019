/*
 * Spaces the horizontal banner items. Each item gets spacing pixels on its left, and only the last
 * item also gets the same gap on its right.
 */
package app.hudong.feed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public SpaceItemDecoration(HuDongFragment homeFragment, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        final int position = layoutParams.getViewLayoutPosition();
        getItemOffsets(outRect, position, parent);
        //每项都设置左间距，只有最后一项再设置右间距
        outRect.left = spacing;
        // right is reset first because the same Rect is reused across items.
        outRect.right = 0;
        // The last position is the adapter count minus one. With 5 banners, only position 4 gets a
        // right gap of spacing.
        if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.right = spacing;
        }
    }
}
