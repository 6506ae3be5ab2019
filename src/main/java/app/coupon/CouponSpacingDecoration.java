/*
 * Item decoration that leaves a gap of 12 dp below every coupon row and none on the other sides,
 * converting dp with the list view's context. The inherited position-based offsets are computed
 * first and then replaced.
 */
package app.coupon;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

public class CouponSpacingDecoration extends RecyclerView.ItemDecoration {
    public final CouponListView view;

    public CouponSpacingDecoration(CouponListView view) {
        this.view = view;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childAdapterPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        this.getItemOffsets(outRect, childAdapterPosition, parent);
        // Overwrites whatever getItemOffsets set, e.g. 36 px at density 3.
        outRect.set(0, 0, 0, CommonUtils.dp2px(this.view.context, 12.0F));
    }
}
