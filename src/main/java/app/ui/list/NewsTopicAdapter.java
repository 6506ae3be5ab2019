/*
 * Binds news topic items in a multitype list. Each row is inflated from the topic layout and its
 * view holder caches the title, content, more and root views once. Binding fills the title and
 * introduction text, attaches click listeners and clips the root to a rounded outline.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.NewsTopicBean;

public class NewsTopicAdapter extends me.drakeet.multitype.ItemViewBinder
{
    public Context context;

    public NewsTopicAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object data)
    {
        TopicViewHolder vh = (TopicViewHolder)viewHolder;
        NewsTopicBean topicBean = (NewsTopicBean)data;

        vh.titleView.setText(topicBean.mainTitle);
        vh.contentView.setText(topicBean.interactionIntroduce);
        // New listeners are made on each bind, so a recycled holder loses the previous item's
        // listeners; the more view's listener gets only the adapter, while the root's also gets
        // this item.
        vh.moreView.setOnClickListener(new WebOpenClickListener(this));
        vh.rootLayout.setOnClickListener(new TopicClickListener(this, topicBean));

        // 圆角背景
        vh.rootLayout.setOutlineProvider(new TopicOutlineProvider(this));
        // Clipping is what makes the outline cut off the children; without it the outline would
        // not trim the drawn content.
        vh.rootLayout.setClipToOutline(true);
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder
    {
        public TextView titleView;
        public TextView contentView;
        public TextView moreView;
        public ConstraintLayout rootLayout;

        public TopicViewHolder(@NonNull View itemView)
        {
            super(itemView);

            // Views are looked up once per holder here, so binding does no findViewById calls.
            this.titleView = (TextView)itemView.findViewById(R.id.titleTV);
            this.contentView = (TextView)itemView.findViewById(R.id.contentTV);
            this.moreView = (TextView)itemView.findViewById(R.id.moreTV);
            this.rootLayout = (ConstraintLayout)itemView.findViewById(R.id.cl_root);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
    {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View v = inflater.inflate(R.layout.topic_news_item_new, parent, false);
        return new TopicViewHolder(v);
    }
}
