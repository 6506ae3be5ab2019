/*
 * Gives every RecyclerView item a fixed 24dp bottom gap, converted to pixels against the owning
 * fragment's host activity each time offsets are requested.
 */
package app.home.institutional;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

public class BottomSpacingDecoration extends RecyclerView.ItemDecoration {

    private final InstitutionalFragment fragment;

    public BottomSpacingDecoration(InstitutionalFragment fragment) { this.fragment = fragment; }

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition();
        // The base class's position-based overload clears the rect to zero, so left, top and right
        // stay 0 and only the bottom is set next.
        getItemOffsets(rect, position, parent);
        rect.bottom = CommonUtils.dp2px(this.fragment.hostActivity, 24.0F);
    }
}
