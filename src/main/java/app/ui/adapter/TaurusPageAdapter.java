/*
 * Shows a pageable list of items, each with a title, a formatted time, a cover image and a play
 * icon, and a tap opens the item through TaurusGagsItemClickListener. updateItems loads the data:
 * it either replaces or appends items and then redraws the whole list.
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

import app.util.CommonUtils;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.TaurusGagsBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TaurusPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<TaurusGagsBean> items = new ArrayList<>();
    public Context context;

    public TaurusPageAdapter(Context context) {
        this.context = context;
    }

    /**
     * A type of 1 replaces the current items, and any other value appends them, so passing the
     * same page twice duplicates rows. A null list throws in addAll.
     */
    public void updateItems(List list, int type) {
        if (type == 1) {
            items.clear();
            items.addAll(list);
        } else {
            items.addAll(list);
        }
        // notifyDataSetChanged rebinds every row, even when items were only appended.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        PageViewHolder newsHolder = (PageViewHolder) holder;
        TaurusGagsBean taurusGagsBean = items.get(position);
        newsHolder.title.setText(taurusGagsBean.getTitle());
        // Seconds are turned into milliseconds before formatting, so 60 becomes 60000.
        newsHolder.timer.setText(CommonUtils.formatDate(taurusGagsBean.getCreatedTime() * 1000L, "yyyy-MM-dd HH:mm"));
        ImageUtils.loadTransformedImage(context, taurusGagsBean.getCoverImgUrl(), newsHolder.cover, 4);
        holder.itemView.setOnClickListener(new TaurusGagsItemClickListener(this, taurusGagsBean));
        // The play icon shows only when getJumpType() equals "2". A null jump type hides it,
        // because the comparison is called on the literal.
        newsHolder.playIcon.setVisibility("2".equals(taurusGagsBean.getJumpType()) ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.taurus_page_list_item, parent, false);
        return new PageViewHolder(view);
    }

    public class PageViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView timer;
        public ImageView cover;
        public ImageView playIcon;

        public PageViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTitle);
            timer = itemView.findViewById(R.id.tvTimer);
            cover = itemView.findViewById(R.id.ivImg);
            playIcon = itemView.findViewById(R.id.ivPlay);
        }
    }
}
