/*
 * Adds a 12 dp gap below every topic list item, converting dp to pixels with the layout's context.
 */
package app.topiclist;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

public class TopicItemDecoration extends RecyclerView.ItemDecoration {

    private final TopicListLayout layout;

    public TopicItemDecoration(TopicListLayout layout) {
        this.layout = layout;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (null == parent) {
            Log.i(TopicListLayout.TAG, "null == parent");
            return;
        }

        // Computed again for each item, so a changed context density is picked up on the next
        // layout pass.
        int space = CommonUtils.dp2px(layout.context, 12.0F);
        // Only the bottom offset is set, so the gap sits below each item and the sides and top
        // stay flush.
        outRect.set(0, 0, 0, space);

    }
}
