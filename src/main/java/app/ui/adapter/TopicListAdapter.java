/*
 * Adapter for a RecyclerView of topics. Each row shows a cover image with corner radius 8, the
 * modification time as relative text, the topic's funcName as title and its article count, and a
 * tap on the cover is handled by a TopicClickListener given this adapter and the item.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.TopicListBean;

import java.util.ArrayList;
import java.util.List;

public class TopicListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Filled directly by callers; getItemCount reads its size, so the adapter must be notified
     * after each change.
     */
    public List<TopicListBean> topics = new ArrayList<>();

    public TopicListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
        TopicListBean item = topics.get(position);
        // 圆角半径 8
        ImageUtils.loadTransformedImage(context, item.getCoverImgUrl(), topicViewHolder.cover, 8);
        String time = AppUtils.formatRelativeTime(item.getModifyDttm());
        topicViewHolder.time.setText(time);
        topicViewHolder.title.setText(item.getFuncName());
        // For example an articleCnt of 12 shows as 12篇.
        topicViewHolder.topicNum.setText(item.getArticleCnt() + "篇");
        // A new listener on each bind keeps the click tied to the item this recycled row now
        // shows.
        topicViewHolder.cover.setOnClickListener(new TopicClickListener(this, item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false applies the parent's layout params but leaves
        // attaching to the RecyclerView.
        return new TopicViewHolder(LayoutInflater.from(context).inflate(R.layout.topic_list_adapter_item, parent, false));
    }

    /**
     * Looks up the four child views once per inflated row; binding then only sets their contents.
     */
    public class TopicViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover;
        public TextView time;
        public TextView title;

        public TextView topicNum;

        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.ivImg);
            time = itemView.findViewById(R.id.tvTimer);
            title = itemView.findViewById(R.id.tvTitle);
            topicNum = itemView.findViewById(R.id.tvTopicNum);
        }
    }
}
