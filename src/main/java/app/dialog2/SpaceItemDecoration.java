/*
 * RecyclerView decoration that puts a fixed gap below every item and no offset on the other sides.
 */
package app.dialog2;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The older overload, unless overridden, zeroes all four offsets, so only the bottom
        // offset is then set. For example, spacing 16 gives each item 16 px below it.
        getItemOffsets(outRect, ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition(), parent);
        outRect.bottom = spacing;
    }
}
