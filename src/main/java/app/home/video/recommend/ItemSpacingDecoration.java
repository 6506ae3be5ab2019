package app.home.video.recommend;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    /**
     * The host argument is not stored; only spacing is used.
     */
    public ItemSpacingDecoration(VideoRecommendFragment host, int spacing) {
        this.spacing = spacing;
    }

    /**
     * Gives the first and the last item the full spacing on their outer side and half of it between items.
     *
     * @param outRect Rect to receive the output.
     * @param view    The child view to decorate
     * @param parent  RecyclerView this ItemDecoration is decorating
     * @param state   The current state of RecyclerView.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // The deprecated three-argument overload zeroes outRect first, so top and bottom stay 0
        // and only left and right are set below.
        getItemOffsets(outRect, pos, parent);
        int itemType = parent.getChildLayoutPosition(view);
        // With spacing 20, the first item gets 20 left and 10 right, middle items 10 and 10, and
        // the last 10 and 20, so neighbours are 20 apart. An odd spacing loses one to integer
        // division (15 gives 7 each side).
        if (itemType == 0) {
            outRect.left = spacing;
            outRect.right = spacing / 2;
        } else if (itemType == parent.getAdapter().getItemCount() - 1) {
            outRect.left = spacing / 2;
            outRect.right = spacing;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
    }
}
