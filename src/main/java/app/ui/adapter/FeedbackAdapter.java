/*
 * Shows feedback messages in a RecyclerView. Each row gets the message text, the answer behind a
 * reply label, a smart-formatted time and, for status "2", an icon beside the detail text. Tapping
 * a row goes to a FeedbackClickListener for that bean. feedbackList starts empty and is filled by
 * callers, who must notify the adapter after changing it.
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

import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.FeedbackDataBean;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Public and mutable; binding and getItemCount read it directly.
     */
    public List<FeedbackDataBean.FeedbackBean> feedbackList = new ArrayList<>();
    
    public FeedbackAdapter(Context context) {
        this.context = context;
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FeedbackViewHolder(LayoutInflater.from(context).inflate(R.layout.item_adapter_feedback, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FeedbackViewHolder feedbackViewHolder = (FeedbackViewHolder) holder;
        FeedbackDataBean.FeedbackBean feedbackBean = feedbackList.get(position);
        
        feedbackViewHolder.titleView.setText(feedbackBean.getMsgConnect());
        feedbackViewHolder.contentView.setText(String.format("回复：%s", feedbackBean.getAnswer()));
        // createdTime is in seconds, and multiplying by 1000L gives milliseconds in long
        // arithmetic, e.g. 1700000000 becomes 1700000000000.
        feedbackViewHolder.timestampView.setText(CommonUtils.formatSmartTime(feedbackBean.getCreatedTime() * 1000L));
        Drawable drawable = context.getDrawable(R.drawable.db_system_info_tv_left);
        // setCompoundDrawables draws with the drawable's own bounds, so they are first set to its
        // minimum size; without bounds the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Passing null for other statuses clears an icon left on a recycled holder.
        feedbackViewHolder.detailView.setCompoundDrawables("2".equals(feedbackBean.getStatus()) ? drawable : null, null, null, null);
        // A fresh listener on each bind ties the tap to the bean this holder now shows.
        feedbackViewHolder.itemView.setOnClickListener(new FeedbackClickListener(this, feedbackBean));
    }

    @Override
    public int getItemCount() {
        return feedbackList.size();
    }

    public static class FeedbackViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public TextView timestampView;
        public TextView detailView;

        public FeedbackViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            contentView = itemView.findViewById(R.id.tvContent);
            detailView = itemView.findViewById(R.id.tvDetail);
            timestampView = itemView.findViewById(R.id.tvTimestamp);
        }
    }
}
