package app.topiclist;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

/**
 * Adds a 12 dp gap below every topic item and no other spacing.
 */
public class TopicItemDecoration extends RecyclerView.j_2 {

    private final TopicListLayout layout;

    public TopicItemDecoration(TopicListLayout layout) {
        this.layout = layout;
    }

    @Override
    public void g(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.v state) {
        f(outRect, ((RecyclerView.l_2) view.getLayoutParams()).a(), parent);
        if (null == parent) {
            Log.i(TopicListLayout.TAG, "null == parent");
            return;
        }

        // Computed from dp on each call, so the gap follows screen density. For example, 12 dp is
        // 36 px at 3x.
        int space = CommonUtils.dp2px(layout.context, 12.0F);
        outRect.set(0, 0, 0, space);

    }
}
