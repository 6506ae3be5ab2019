/*
 * Sets the gap below each comment row in the topic list: 14 dp under every row except the last,
 * which gets 30 dp. The fragment supplies the Context used for the dp-to-pixel conversion.
 */
package app.oblera.vod.ui;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

public class TopicItemDecoration extends RecyclerView.ItemDecoration {
    public final VodTopicFragment fragment;

    public TopicItemDecoration(VodTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        params.getViewLayoutPosition();

        // Reset first so that the early return below leaves the row with zero offsets.
        outRect.set(0,0,0,0);

        if (null == parent) {
            Log.i(VodTopicFragment.TAG, "null == parent");
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        int space = AppUtils.dp2px(fragment.context, 14);
        int bottomSpace = AppUtils.dp2px(fragment.context, 30);

        // the last item gets a larger bottom spacing
        if (null != parent.getAdapter() && position == parent.getAdapter().getItemCount() - 1) {
            outRect.set(0, 0, 0, bottomSpace);
        } else {
            outRect.set(0, 0, 0, space);
        }
    }
}
