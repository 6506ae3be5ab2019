/*
 * Shows message notifications in a RecyclerView, one row per MsgInfoBean in the public items list.
 * Each bound row shows the title and a formatted creation time. An unread marker is drawn to the
 * left of the time when the read status is "0". A HostMsgClickListener holding the adapter and
 * that message is attached to the row.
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

/**
 * 消息通知适配器
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    public Context context;
    public List<MsgInfoBean> items = new ArrayList<>();

    public Listener listener;

    public interface Listener {
    }

    public NewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        MsgInfoBean msgInfoBean = items.get(position);
        holder.tvContent.setText(msgInfoBean.getTitle());
        // createdTime is multiplied by 1000 before formatting, so it is taken to be in seconds;
        // for example, 60 becomes 60000 milliseconds. The long literal makes the product a long.
        holder.tvTimer.setText(AppUtils.formatSmartTime(msgInfoBean.getCreatedTime() * 1000L));
        Drawable drawableLeft = context.getDrawable(R.drawable.db_system_info_tv_left);
        // setCompoundDrawables draws nothing unless the drawable's bounds are set, so the bounds
        // are given the drawable's minimum size first.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        // Passing null for read messages clears a marker left over from the message this recycled
        // holder showed before.
        holder.tvTimer.setCompoundDrawables(("0".equals(msgInfoBean.getReadStatus()) ? drawableLeft : null), null, null, null);
        //消息点击监听
        holder.itemView.setOnClickListener(new HostMsgClickListener(this,msgInfoBean));
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_adapter_news, parent, false));
    }

    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;
        public TextView tvTimer;
        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvTimer = itemView.findViewById(R.id.tvTimer);
        }
    }
}
