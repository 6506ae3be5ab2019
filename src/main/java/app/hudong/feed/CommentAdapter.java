/*
 * Binds one comment row inside a type 4 feed item. The commenter's name is rendered through
 * Html.fromHtml in a fixed font color, followed by a full-width colon and the comment text, all in
 * a single TextView.
 */
package app.hudong.feed;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.CommonViewHolder;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.HuDongBean;

import java.util.List;

public class CommentAdapter extends BaseRecyclerAdapter<HuDongBean.CommBean> {

    /**
     * HuDongAdapter passes R.layout.item_comm here, along with the bean's comment list.
     */
    public CommentAdapter(HuDongAdapter huDongAdapter, Context context,
                          int layoutId, List<HuDongBean.CommBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(CommonViewHolder holder, HuDongBean.CommBean item, int position) {
        TextView contentTV = (TextView) holder.findViewById(R.id.contentTV);
        contentTV.setText(Html.fromHtml(new StringBuilder("<font color='#2E75B2'>")
                .append(item.userName).append(" </font>：").append(item.content).toString()));
    }
}
