/*
 * Moves a tapped channel between the "my channels" section, layout positions up to myChannelEnd,
 * and the "more channels" section after it in HomeChannelAdapter.
 */
package app.ui.adapter;

import android.view.View;

import com.jd.jt2.app.activities.EditLableActivity;

public class LabelClickListener2 implements View.OnClickListener {
    public final HomeChannelAdapter.ChannelViewHolder holder;
    public final HomeChannelAdapter adapter;

    public LabelClickListener2(HomeChannelAdapter adapter, HomeChannelAdapter.ChannelViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // 我的频道点击，加入到更多频道
        if (holder.getLayoutPosition() < (adapter.myChannelEnd + 1)) {
            // Positions 0 through fixedCount cannot be removed; with fixedCount 2, taps at 0, 1
            // and 2 are ignored.
            if (holder.getLayoutPosition() <= adapter.fixedCount) {
                return;
            }
            HomeChannelAdapter.removeChannel(adapter, holder);
        } else {
            // 更多频道点击，加入到我的频道
            // 更新myChannelEnd的值，并移动到该位置
            adapter.myChannelEnd = adapter.myChannelEnd + 1;
            // myChannelEnd has already been raised, so the channel lands right after the last of
            // my channels.
            adapter.moveItem(holder.getLayoutPosition(), adapter.myChannelEnd);
            adapter.notifyItemChanged(adapter.myChannelEnd);
            if (adapter.editListener != null)
                ((EditLableActivity) adapter.editListener).refreshItemDecorations();
        }
    }
}
