/*
 * Gives every row of the invite poster list a 4dp bottom gap. The base per-position offset call
 * runs first, and outRect.set then replaces its result, so the final offsets are 0 on every side
 * except a 4dp bottom.
 */
package app.invite.user;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

public class InviteItemDecoration extends RecyclerView.ItemDecoration {
    public final InviteUserView inviteView;
    public InviteItemDecoration(InviteUserView inviteView) {
        super();
        this.inviteView = inviteView;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = layoutParams.getViewLayoutPosition();
        getItemOffsets(outRect, position, parent);
        // 4dp is converted to pixels with the view's context, so the gap scales with screen
        // density.
        int spacing = AppUtils.dp2px(inviteView.context, 4.0F);
        outRect.set(0, 0, 0, spacing);
    }
}
