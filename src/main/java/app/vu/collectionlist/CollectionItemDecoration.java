/*
 * Gives every item of the collection list a 24dp gap below it, converted to pixels with the owning
 * view's context. The left, top and right offsets stay zero.
 */
package app.vu.collectionlist;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

/**
 * RecyclerView分割线
 */
public class CollectionItemDecoration extends RecyclerView.ItemDecoration {
    public final CollectionListView view;

    public CollectionItemDecoration(CollectionListView view) {
        this.view = view;
    }

    /**
     * The final outRect.set does not depend on position, so the last item also gets the bottom
     * gap.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        getItemOffsets(outRect, position, parent);
        //设置recyclerview item之间的间距
        outRect.set(0, 0, 0, CommonUtils.dp2px(this.view.context, 24.0F));
    }

}
