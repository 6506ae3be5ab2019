/*
 * RecyclerView decoration that leaves a 16 dp gap below every item, converting dp to pixels with
 * the owning MusicDetailView's context.
 */
package app.music.detail;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

/**
 * 列表项间距
 * */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    // 所属列表视图
    public final MusicDetailView listView;
    public ItemSpacingDecoration(MusicDetailView view) {
        listView = view;
    }
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State _state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // 按item的布局位置计算默认偏移
        getItemOffsets(rect, params.getViewLayoutPosition(), recyclerView);
        // 修改item之间距离
        int margin = CommonUtils.dp2px(listView.context, 16f);
        // Overwrites every side set by the call above, so left, top and right end at zero and only
        // the bottom margin remains.
        rect.set(0, 0,0, margin);
    }
}
