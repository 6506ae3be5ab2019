/*
 * Binds a pinned news row from a VideoColumnTopBean. It shows the title behind an inline tag image
 * and the issue time, and it opens the item through ColumnTopClickListener when the row is tapped.
 * It builds the title the same way as the live row, but without a live state or an action button.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.span.WeakDrawableSpan;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.VideoColumnTopBean;
import com.jd.jt2.lib.widget.EllipsizeTextView;

/**
 * 新闻置顶
 */
public class NewsTopAdapter extends me.drakeet.multitype.ItemViewBinder {
    /**
     * Supplied by the constructor and used to build the tag bitmap and span.
     */
    public Context context;

    public NewsTopAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.news_top_item, viewGroup, false);
        return new NewsTopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object data) {
        NewsTopViewHolder holder = (NewsTopViewHolder) viewHolder;
        VideoColumnTopBean topBean = (VideoColumnTopBean) data;

        // The text is cleared first because the following lines append to it; a recycled holder
        // would otherwise keep the old title.
        holder.descView.setText("");
        // A greyType of 1 selects the night-style tag bitmap.
        boolean isNight = topBean.getGreyType() == 1;
        Bitmap bitmap = CommonUtils.createTagBitmap(context, "置顶", isNight);
        // The image span replaces the two placeholder characters of the tag string with the
        // bitmap.
        WeakDrawableSpan imageSpan = new WeakDrawableSpan(context, bitmap, 1);
        SpannableStringBuilder builderTag = new SpannableStringBuilder("置顶");
        builderTag.setSpan(imageSpan, 0, builderTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.descView.append(builderTag);
        holder.descView.append("  ");
        holder.descView.append(topBean.getMainTitle());
        // Only the issue time is shown here, converted from seconds to milliseconds, with year
        // included.
        holder.timerView.setText(CommonUtils.formatDate(topBean.getIssuerDttm() * 1000L, "yyyy-MM-dd HH:mm"));

        // onClick
        holder.rootLayout.setOnClickListener(new ColumnTopClickListener(this, topBean));
    }

    /**
     * The three views are found once per holder and reused on every bind.
     */
    public class NewsTopViewHolder extends RecyclerView.ViewHolder {
        public EllipsizeTextView descView;
        public TextView timerView;
        public ConstraintLayout rootLayout;

        public NewsTopViewHolder(@NonNull View itemView) {
            super(itemView);
            descView = itemView.findViewById(R.id.tvDesc);
            timerView = itemView.findViewById(R.id.tvTimer);
            rootLayout = itemView.findViewById(R.id.clRoot);
        }
    }
}
