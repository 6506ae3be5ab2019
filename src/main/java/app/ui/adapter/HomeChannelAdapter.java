/*
 * Backs the channel editing grid: each HomeChannelBean supplies its own layout resource as view
 * type, and only rows inflated from item_homechannel get a name and an add, delete or no button.
 * The button shown depends on the row's layout position against fixedCount and myChannelEnd, both
 * 0 until assigned. Tapping delete goes through removeChannel, which moves the item just past the
 * end of my channels with moveItem, rebinds it and then shrinks myChannelEnd, so binding and
 * removal must agree on that boundary.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.EditLableActivity;
import com.jd.jt2.app.bean.HomeChannelBean;

import java.util.Collections;
import java.util.List;

/**
 * 编辑频道适配器
 */
public class HomeChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<HomeChannelBean> channels;
    /**
     * Number of fixed channels; onBindViewHolder compares it with the layout position minus one.
     */
    public int fixedCount;
    // 最后一个我的频道索引位置
    public int myChannelEnd;

    /**
     * Only used through a cast to EditLableActivity in removeChannel.
     */
    public EditCallback editListener;

    /**
     * @param context
     * @param channels 所有频道
     */
    public HomeChannelAdapter(Context context, List<HomeChannelBean> channels, List<HomeChannelBean> fixChannel, List<HomeChannelBean> recommendChannel) {
        this.context = context;
        this.channels = channels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the bean's layoutId, so it is inflated directly as a layout resource; any
        // layout other than the two checked still gets a RecomViewHolder, which onBindViewHolder
        // leaves unfilled.
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        if (viewType == R.layout.item_homechannel) {
            ChannelViewHolder channelHolder = new ChannelViewHolder(view);
            return channelHolder;
        } else if (viewType == R.layout.item_homechannelrecom) {
            RecomViewHolder recomHolder = new RecomViewHolder(view);
            return recomHolder;
        }
        return new RecomViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each bean carries its layout resource id, which doubles as the view type.
        return channels.get(position).layoutId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ChannelViewHolder) {
            ChannelViewHolder channelHolder = (ChannelViewHolder) viewHolder;
            HomeChannelBean channelBean = channels.get(position);
            // The button state comes from the holder's layout position, not the position argument.
            final int layoutPosition = channelHolder.getLayoutPosition();
            String channelName = channelBean.funcName;
            channelHolder.nameView.setText(channelName);

            channelHolder.nameView.setOnClickListener(new LabelClickListener(this, channelHolder));

            channelHolder.nameView.setOnLongClickListener(new ConsumeLongClickListener(this));
            // 点击删除
            channelHolder.deleteView.setOnClickListener(new LabelClickListener2(this, channelHolder));
            // 固定频道不显示按钮
            if (layoutPosition - 1 < fixedCount) {
                // Example with fixedCount 3: layout positions 0 to 3 give -1 to 2, all below 3, so
                // those rows hide the button; position 4 falls through to the checks below.
                channelHolder.deleteView.setVisibility(View.GONE);
            } else if (layoutPosition > myChannelEnd) { // 可添加状态
                // Beyond the last of my channels a row can be added, so it shows the add icon.
                channelHolder.deleteView.setImageResource(R.mipmap.icon_add);
                channelHolder.deleteView.setVisibility(View.VISIBLE);
            } else { // 可删除状态
                channelHolder.deleteView.setImageResource(R.mipmap.icon_close);
                channelHolder.deleteView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return channels == null ? 0 : channels.size();
    }

    /**
     * 拖拽item移动
     */
    public void moveItem(int oldPosition, int newPosition) {
        // Shifts by adjacent swaps so every item between the two positions slides by one; e.g. 2
        // to 5 swaps 2-3, 3-4, 4-5, leaving the moved item at 5 and the old items 3 to 5 at 2 to
        // 4. Equal positions swap nothing but still notify.
        if (oldPosition < newPosition)
            for (int i = oldPosition; i < newPosition; i++)
                Collections.swap(channels, i, i + 1);
        else
            for (int i = oldPosition; i > newPosition; i--)
                Collections.swap(channels, i, i - 1);
        notifyItemMoved(oldPosition, newPosition);
    }

    /**
     * 移动到更多频道
     */
    public static void removeChannel(HomeChannelAdapter adapter, ChannelViewHolder holder) {
        int layoutPosition = holder.getLayoutPosition();
        holder.deleteView.setVisibility(View.GONE);// 无论什么情况先关闭删除按钮
        // Entries that are not channels only lose their button and stay where they are.
        HomeChannelBean channelBean = adapter.channels.get(layoutPosition);
        // 是频道才移动
        if (channelBean.isChannel) {
            // Example with myChannelEnd 5 and a tap at 3: moveItem(3, 6) puts the item at 6, old
            // rows 4 to 6 slide to 3 to 5, and index 6 is rebound so it shows the add icon.
            adapter.moveItem(layoutPosition, adapter.myChannelEnd + 1);
            adapter.notifyItemRangeChanged(adapter.myChannelEnd + 1, 1);// 刷新推荐频道

            // 通知回调
            if (adapter.editListener != null) {
                ((EditLableActivity) adapter.editListener).refreshItemDecorations();
            }
            // Decremented last, after the move and the rebind above used the old boundary; when
            // editListener is set it must be an EditLableActivity or the cast throws
            // ClassCastException.
            adapter.myChannelEnd--;
        }
    }

    /**
     * 我的频道
     */
    public static class ChannelViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView deleteView;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.channel_name);
            deleteView = itemView.findViewById(R.id.channel_delete);
        }
    }

    /**
     * 推荐频道
     */
    public static class RecomViewHolder extends RecyclerView.ViewHolder {

        public RecomViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 编辑回调
     */
    public interface EditCallback {
    }

}
