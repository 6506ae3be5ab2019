/*
 * Binds a news article item in a multitype list. onCreateViewHolder inflates the item layout, and
 * ArticleNewsViewHolder looks up the title, time, read-count, cover and root views once per
 * holder. onBindViewHolder fills those views from a NewsArticleBean on every bind. The read-count
 * row depends on the global sysConfig switch, and the time line starts with the character name
 * when there is one. A click on the row goes to NewsArticleClickListener with this adapter and the
 * bean.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiUrls;
import app.prefs.StockUtils2;
import app.util.CommonUtils;
import app.util.ImageUtils;
import app.net.StringHelper;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.NewsArticleBean;
import com.jd.jt2.app.bean.SysConfigBodyBean;

public class ArticleNewsAdapter extends me.drakeet.multitype.ItemViewBinder {
    /**
     * Used to load the cover image in onBindViewHolder.
     */
    public Context context;

    public ArticleNewsAdapter(Context context) {
        this.context = context;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object entity) {
        ArticleNewsViewHolder holder = (ArticleNewsViewHolder) viewHolder;
        NewsArticleBean newsArticleBean = (NewsArticleBean) entity;
        holder.titleView.setText(newsArticleBean.mainTitle);

        SysConfigBodyBean readCntSwitch = ApiUrls.sysConfig;
        // The read count is shown only when the config is loaded and its readCntSwitch is exactly
        // "1". A null config or any other value hides the view with GONE, so it takes no space.
        if (readCntSwitch != null && "1".equals(readCntSwitch.readCntSwitch)) {
            int readCnt = StockUtils2.parseIntSafe(newsArticleBean.readCnt);
            holder.readView.setVisibility(View.VISIBLE);
            holder.readView.setText(StockUtils2.formatCountW(readCnt) + "人阅");
        } else {
            holder.readView.setVisibility(View.GONE);
        }

        String characterName = newsArticleBean.characterName;
        // issuerDttm is multiplied by 1000 to turn seconds into the milliseconds that formatDate
        // receives. The L suffix makes the multiplication long.
        String dateStr = CommonUtils.formatDate(newsArticleBean.issuerDttm * 1000L, "MM-dd HH:mm");
        if (!CommonUtils.isEmptyStr(characterName)) {
            // Puts the character name and two spaces in front of the formatted date. A null or
            // empty name leaves the date alone.
            dateStr = StringHelper.joinThree(characterName, "  ", dateStr);
        }
        holder.timeView.setText(dateStr);
        ImageUtils.loadTransformedImage(context, newsArticleBean.coverImgUrl, holder.coverView, 4);
        // Visibility is set on every bind because holders are recycled. An item without a cover
        // URL must not keep the previous item's visible cover.
        holder.coverView.setVisibility(TextUtils.isEmpty(newsArticleBean.coverImgUrl) ? View.GONE : View.VISIBLE);
        holder.rootLayout.setOnClickListener(new NewsArticleClickListener(this, newsArticleBean));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                            @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.articlenews_item, parent, false);
        return new ArticleNewsViewHolder(itemView);
    }

    public static class ArticleNewsViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public TextView readView;
        public ImageView coverView;
        public LinearLayout rootLayout;

        public ArticleNewsViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleTV);
            timeView = itemView.findViewById(R.id.timeTV);
            readView = itemView.findViewById(R.id.readTV);
            coverView = itemView.findViewById(R.id.imageIV);
            rootLayout = itemView.findViewById(R.id.cl_root);
        }
    }
}
