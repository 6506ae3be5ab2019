/*
 * Spaces the horizontal prize cards in LuckyDrawView2 by reading that view's adapter and context.
 * With a single prize the card is centred on screen; with several, the outer edges get a full
 * margin and the gaps between cards get two half margins.
 */
package app.luckydraw;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

public class PrizeItemDecoration extends RecyclerView.ItemDecoration {
    public final LuckyDrawView2 luckyDrawView;

    public PrizeItemDecoration(LuckyDrawView2 luckyDrawView2) {
        this.luckyDrawView = luckyDrawView2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition();
        // This older overload resets outRect to zero before the margins below are set.
        super.getItemOffsets(outRect, position, parent);

        if (luckyDrawView.prizeAdapter.getItemCount() == 1) {
            // For example, a 1080 px screen at density 3 gives 88 dp = 264 px, so (1080 - 264) / 2
            // = 408 px on each side.
            int half = (AppUtils.getAppScreenWidth(luckyDrawView.context) - AppUtils.dp2px(luckyDrawView.context, 88.0F)) / 2;
            outRect.left = outRect.right = half;
        } else {
            // 每个item的边距
            int itemMargin = AppUtils.dp2px(luckyDrawView.context, 10.0F);
            // With 10 dp margins, the first card gets 10 dp on its left and the last gets 10 dp on
            // its right. Neighbouring cards each add 5 dp, so adjacent cards sit 10 dp apart.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.left = itemMargin;
                outRect.right = itemMargin / 2;
            } else if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.left = itemMargin / 2;
                outRect.right = itemMargin;
            } else {
                outRect.left = itemMargin / 2;
                outRect.right = itemMargin / 2;
            }
        }
    }
}
