/*
 * Lists news items with a title and a formatted creation time, and tapping a row opens its item
 * through TaurusGagsClickListener. The items list is public and starts empty; callers change it
 * and notify the adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.TaurusGagsBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TaurusLatestNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<TaurusGagsBean> items = new ArrayList<>();
    public Context context;

    public TaurusLatestNewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        NewsViewHolder newsHolder = (NewsViewHolder) holder;
        TaurusGagsBean taurusGagsBean = items.get(position);
        newsHolder.title.setText(taurusGagsBean.getTitle());
        // The creation time is multiplied by 1000 before formatting, so it is taken as seconds; a
        // value of 60 becomes 60000 ms.
        newsHolder.timer.setText(CommonUtils.formatDate(taurusGagsBean.getCreatedTime() * 1000L, "yyyy-MM-dd HH:mm"));
        // A new listener on each bind keeps a recycled row tied to the item it now shows.
        holder.itemView.setOnClickListener(new TaurusGagsClickListener(this, taurusGagsBean));
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.taurus_latest_news_item, parent, false);
        return new NewsViewHolder(view);
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView timer;

        public NewsViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTitle);
            timer = itemView.findViewById(R.id.tvTimer);
        }
    }
}
