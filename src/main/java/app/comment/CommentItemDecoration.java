/*
 * Gives every comment row a bottom gap of 24 dp, converted to pixels with the owning CommentView's
 * context, so rows in the list are spaced apart.
 */
package app.comment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

/**
 * Adds bottom spacing below each comment item.
 *
 */
public class CommentItemDecoration extends RecyclerView.ItemDecoration {
    public final CommentView view;

    public CommentItemDecoration(CommentView view) {
        this.view = view;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // The position-based overload from RecyclerView.ItemDecoration clears outRect, so the
        // bottom offset is set after it to keep it from being lost.
        getItemOffsets(outRect, position, parent);
        // Bottom
        outRect.set(0, 0, 0, CommonUtils.dp2px(this.view.context, 24.0F));
    }
}
