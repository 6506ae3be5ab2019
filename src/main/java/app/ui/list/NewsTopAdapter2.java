/*
 * Binds a pinned news article item. The text starts with a "置顶" tag drawn as an image span,
 * followed by the main title, and a second line shows the issue time with an optional read count.
 * onCreateViewHolder inflates news_top_item, and NewsTopViewHolder looks up the views once.
 * onBindViewHolder fills them from a NewsArticleTopBean and sends row clicks to
 * ArticleTopClickListener with the bean and its grey type.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ApiUrls;
import app.net.StringHelper;
import app.prefs.StockUtils2;
import app.span.WeakDrawableSpan;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.NewsArticleTopBean;
import com.jd.jt2.app.bean.SysConfigBodyBean;
import com.jd.jt2.lib.widget.EllipsizeTextView;

public class NewsTopAdapter2 extends me.drakeet.multitype.ItemViewBinder {
    public Context context;

    public NewsTopAdapter2(Context context) {
        this.context = context;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object entity) {
        NewsTopViewHolder holder = (NewsTopViewHolder) viewHolder;
        NewsArticleTopBean newsTopBean = (NewsArticleTopBean) entity;
        int greyType = newsTopBean.getGreyType();
        // The text is cleared first because the later steps append to it. Without this, a recycled
        // holder would add to the previous item's text.
        holder.descView.setText("");
        TextView tvDesc = holder.descView;
        // the "pinned" tag is drawn as an image span in front of the title
        Bitmap tagBitmap = CommonUtils.createTagBitmap(context,"置顶", greyType==1);
        WeakDrawableSpan weakDrawableSpan = new WeakDrawableSpan(context, tagBitmap, 1);
        SpannableStringBuilder tagBuilder = new SpannableStringBuilder("置顶");
        // The span covers every tag character, so the bitmap is drawn in their place.
        tagBuilder.setSpan(weakDrawableSpan, 0, tagBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.append(tagBuilder);
        tvDesc.append("  ");
        tvDesc.append(newsTopBean.getMainTitle());

        int readCnt = newsTopBean.getReadCnt();
        String dateStr = CommonUtils.formatDate(newsTopBean.getIssuerDttm() * 1000L, "MM-dd HH:mm");
        SysConfigBodyBean readCntSwitch = ApiUrls.sysConfig;
        // With the switch on, a date such as "03-05 09:30" is followed by four spaces, the
        // formatted count and "人阅".
        if (readCntSwitch != null && "1".equals(readCntSwitch.readCntSwitch)) {
            dateStr = StringHelper.concat2(dateStr,"    ").append(StockUtils2.formatCountW(readCnt)).append("人阅").toString();
        }
        holder.timerView.setText(dateStr);
        holder.rootLayout.setOnClickListener(new ArticleTopClickListener(this,newsTopBean,greyType));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                            @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.news_top_item, parent, false);
        return new NewsTopViewHolder(itemView);
    }

    /**
     * This is an inner class, not static, so each holder keeps a reference to its adapter.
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
