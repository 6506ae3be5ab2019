/*
 * Moves a tapped channel between the user's channels at the head of the HomeChannelAdapter list
 * and the rest, using myChannelEnd as the last index of that head section.
 */
package app.ui.adapter;

import android.view.View;

import com.jd.jt2.app.activities.EditLableActivity;

public class LabelClickListener implements View.OnClickListener {
    public final HomeChannelAdapter.ChannelViewHolder holder;
    public final HomeChannelAdapter owner;

    public LabelClickListener(HomeChannelAdapter homeChannelAdapter, HomeChannelAdapter.ChannelViewHolder channelViewHolder) {
        this.owner = homeChannelAdapter;
        this.holder = channelViewHolder;
    }

    @Override
    public void onClick(View view) {
        int layoutPosition = this.holder.getLayoutPosition();
        HomeChannelAdapter homeChannelAdapter = this.owner;
        int newEnd = homeChannelAdapter.myChannelEnd + 1;
        // Example: with myChannelEnd 3, newEnd is 4; a tap at position 2 falls inside, while a tap
        // at 6 sets myChannelEnd to 4 and moves the item from 6 to 4.
        if (layoutPosition < newEnd) {
            // Already one of my channels: only the non-fixed ones can be moved out
            if (this.holder.getLayoutPosition() > this.owner.fixedCount) {
                HomeChannelAdapter.removeChannel(this.owner, this.holder);
            }
        } else {
            homeChannelAdapter.myChannelEnd = newEnd;
            homeChannelAdapter.moveItem(this.holder.getLayoutPosition(), this.owner.myChannelEnd);
            HomeChannelAdapter homeChannelAdapter2 = this.owner;
            homeChannelAdapter2.notifyItemChanged(homeChannelAdapter2.myChannelEnd);
            if (this.owner.editListener != null) {
                ((EditLableActivity) this.owner.editListener).refreshItemDecorations();
            }
        }
    }
}
