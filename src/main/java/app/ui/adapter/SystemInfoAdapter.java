/*
 * Lists system messages from MsgInfoBean items, showing time, title and content, and marks unread
 * ones with a left icon on the detail text. Row taps go to MsgItemClickListener with the bound
 * item.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.MsgInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SystemInfoAdapter extends RecyclerView.Adapter {

    public List<MsgInfoBean> items = new ArrayList<>();
    public Listener listener;
    public Context context;

    public SystemInfoAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SystemInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_adapter_system_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SystemInfoViewHolder h = (SystemInfoViewHolder) holder;
        MsgInfoBean item = items.get(position);
        // getCreatedTime is in seconds; multiplying by 1000L gives milliseconds for
        // formatSmartTime.
        h.timerText.setText(AppUtils.formatSmartTime(item.getCreatedTime() * 1000L));
        h.titleText.setText(item.getTitle());
        h.contentText.setText(item.getMsgContent());
        Drawable icon = context.getDrawable(R.drawable.db_system_info_tv_left);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size; without them the icon would have empty bounds and not show.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        Drawable d;
        // Only read status "0" shows the icon. Any other value, null included, passes null, which
        // also clears an icon left on a recycled holder.
        if ("0".equals(item.getReadStatus())) {
            d = icon;
        } else {
            d = null;
        }
        h.detailText.setCompoundDrawables(d, null, null, null);
        h.itemView.setOnClickListener(new MsgItemClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class SystemInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView contentText;
        public TextView detailText;
        public TextView timerText;

        public SystemInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tvTitle);
            contentText = itemView.findViewById(R.id.tvContent);
            detailText = itemView.findViewById(R.id.tvDetail);
            timerText = itemView.findViewById(R.id.tvTimer);
        }
    }

    public interface Listener {
    }
}
