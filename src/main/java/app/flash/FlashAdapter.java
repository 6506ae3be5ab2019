/*
 * Binds each FlashBean to a row in the flash list, filling title, time, counts and expandable
 * content, and wiring three tap targets that all open the same detail page. The owning fragment
 * supplies the data list, the pixel width given to the expandable text, and the detail handler
 * reached by the listeners.
 */
package app.flash;

import android.content.Context;
import android.widget.LinearLayout;

import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.CommonViewHolder;
import app.util.CommonUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.FlashBean;
import com.jd.jt2.lib.widget.collapsed.ExpandTextView;

import java.util.List;

public class FlashAdapter extends BaseRecyclerAdapter<FlashBean> {
    public final TypeListFragment fzzWeekFg;
    /**
     * Holds the pixel width from the fragment (screen width minus 46dp), which convert copies into
     * the expandable text's layoutWidth.
     */
    public final int maxLines;

    public FlashAdapter(TypeListFragment fzzWeekFg, Context context, int layoutId, List<FlashBean> dataBeans, int maxLines) {
        super(context, layoutId, dataBeans);
        this.fzzWeekFg = fzzWeekFg;
        this.maxLines = maxLines;
    }

    @Override
    public void convert(CommonViewHolder holder, FlashBean flashBean, int position) {
        // Only the first row shows the headline view; every other position hides it.
        holder.setVisible(R.id.headLineTV, position == 0);
        LinearLayout ll_title = (LinearLayout) holder.findViewById(R.id.layoutll);
        LinearLayout ll_comment_info = (LinearLayout) holder.findViewById(R.id.commll);
        LinearLayout ll_bottom = (LinearLayout) holder.findViewById(R.id.bottomll);
        ll_title.setBackgroundResource(R.drawable.time_redlinebg);
        ll_bottom.setBackgroundResource(R.drawable.time_redline);
        holder.setTextColor2(R.id.contentTV, R.color.color_flash_content);
        holder.setTextColor2(R.id.timeTV, R.color.color_flash_time);
        // issuerDttm is in seconds and is scaled to milliseconds before formatting, e.g.
        // 1700000000 becomes 1700000000000.
        holder.setText2(R.id.timeTV, CommonUtils.formatDate(flashBean.issuerDttm * 1000L, "MM-dd HH:mm"));
        holder.setText2(R.id.tv_title, flashBean.mainTitle);

        ExpandTextView expandTextView = (ExpandTextView) holder.findViewById(R.id.contentTV);
        // The tag records which infoId the view last showed; rebinding the same item skips
        // resetting the text, which keeps its expanded or collapsed state, while a recycled view
        // with another infoId is reset.
        if (expandTextView.getTag() == null || !flashBean.infoId.equals(expandTextView.getTag())) {
            expandTextView.layoutWidth = this.maxLines;
            expandTextView.setCloseText(flashBean.content);
            expandTextView.setTag(flashBean.infoId);
        }
        holder.setText2(R.id.tvCommentCount, String.valueOf(flashBean.commentCnt));
        holder.setText2(R.id.tvShareCount, String.valueOf(flashBean.shareCut));

        // A new listener is made on each bind so each one carries the bean for the current
        // position.
        holder.setOnClickListener2(R.id.commIV, new CommentIconClickListener(this, flashBean));
        holder.setOnClickListener2(R.id.commll, new CommentClickListener(this, flashBean));
        holder.setOnClickListener2(R.id.layoutll, new ContentClickListener(this, flashBean));
    }
}
