/*
 * Spaces the cells of the org grid by giving each item a bottom offset of 24 dp, converted to
 * pixels with the hosting layout's context.
 */
package app.org.list;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

public class OrgListItemDecoration extends RecyclerView.ItemDecoration {
    public final OrgListLayout view;

    public OrgListItemDecoration(OrgListLayout view) {
        this.view = view;
    }

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int viewPosition = params.getViewLayoutPosition();
        // The position-based overload sets the rect to zero on all four sides, so only the bottom
        // offset assigned next is non-zero.
        getItemOffsets(rect, viewPosition, recyclerView);

        rect.bottom = CommonUtils.dp2px(this.view.context, 24.0F);
    }
}
