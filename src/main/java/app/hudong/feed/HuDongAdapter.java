/*
 * Renders the main interaction feed. getItemLayoutId picks one of five row layouts from
 * interactionType, and convert fills that layout. It sets the shared counters, time and like state
 * first, then the fields for that type, and finally click listeners on the share, comment and like
 * areas. Type 4 rows embed a nested vertical comment list driven by CommentAdapter. The owning
 * fragment is kept so its activity can serve as the context for image loading and for the nested
 * list.
 */
package app.hudong.feed;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.prefs.StockUtils2;
import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.CommonViewHolder;
import app.util2.AppUtils;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.HuDongBean;
import com.jd.jt2.app.view.ScrollRecyclerView;
import com.jd.jt2.lib.widget.MineLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 交流互动列表
 */
public class HuDongAdapter extends BaseRecyclerAdapter<HuDongBean> {

    /**
     * Its activity is the context for avatar loading, the nested layout manager and the
     * CommentAdapter.
     */
    public final HuDongFragment fragment;

    public HuDongAdapter(HuDongFragment fragment, Context context, int layoutId, List<HuDongBean> datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    public void convert(CommonViewHolder holder, HuDongBean item, int position) {
        HuDongBean data = item;

        // The timestamp is multiplied by 1000L, so the product is computed as a long and treated
        // as milliseconds; for example, 1700000000 becomes 1700000000000 without int overflow.
        holder.setText2(R.id.timeTV, AppUtils.formatDate(1000L * data.issuerDttm, "yyyy-MM-dd HH:mm"));
        holder.setText2(R.id.readTV, StockUtils2.formatCountK(data.readCnt) + "人看过");
        holder.setText2(R.id.shareCntTV, StockUtils2.formatCountK(data.shareCut));
        holder.setText2(R.id.commCntTV, StockUtils2.formatCountK(data.participantsCnt));
        holder.setText2(R.id.zanCntTV, StockUtils2.formatCountK(data.thumbsupCnt));
        // The "1".equals form keeps a null status false, so the icon shows as not selected.
        ImageView zanIV = (ImageView) holder.findViewById(R.id.zanIV);
        // 1：已赞
        zanIV.setSelected("1".equals(data.thumbsupStatus));

        // Each branch writes only the views its layout has. A type outside 1–5 keeps just the
        // shared fields set above, and getItemLayoutId gives it item_hudongview1.
        if (data.interactionType == 1) {
            holder.setText2(R.id.trailContentTV, data.interactionIntroduce);
            // The title is prefixed with two full-width spaces.
            holder.setText2(R.id.titleTV, "　　" + data.mainTitle);
        } else if (data.interactionType == 2) {
            holder.setText2(R.id.trailContentTV, data.interactionIntroduce);
            holder.setText2(R.id.nameTV, data.owner);
            holder.setText2(R.id.titleTV, "　　" + data.mainTitle);
        } else if (data.interactionType == 3) {
            // The title reads journalist, full-width colon, then the title.
            holder.setText2(R.id.titleTV, new StringBuilder("　　").append(data.journalist).append("：").append(data.mainTitle).toString());
            // The interviewee's name keeps its color span through Html.fromHtml, followed by "回复："
            // and the answer.
            Spanned trialContentSP = Html.fromHtml("<font color='#2E75B2'>" + data.interviewee + " </font>回复：" + data.interviewAnswer);
            TextView trailContentTV = (TextView) holder.findViewById(R.id.trailContentTV);
            trailContentTV.setText(trialContentSP);
        } else if (data.interactionType == 4) {
            holder.setText2(R.id.trailContentTV, data.interactionIntroduce);
            holder.setText2(R.id.titleTV, data.mainTitle);
            ImageView headIV = (ImageView) holder.findViewById(R.id.headIV);
            ImageUtils.loadImageWithPlaceholder(fragment.activity, data.headImg,headIV, R.mipmap.def_head);
            holder.setText2(R.id.nameTV, data.owner);

            // participantsCnt is shown raw here, not through formatCountK; for example, 12 gives
            // "查看全部12条评论 >". The read label set above is overwritten with the "人阅" suffix.
            holder.setText2(R.id.commallCntTV, "查看全部" + data.participantsCnt + "条评论 >");
            holder.setText2(R.id.readTV, StockUtils2.formatCountK(data.readCnt) + "人阅");
            // stateTV and funll are toggled oppositely on status 3. Only then is the time
            // replaced, using createDttm instead of issuerDttm.
            holder.setVisible(R.id.stateTV, data.status == 3);
            holder.setVisible(R.id.funll, data.status != 3);
            if (data.status == 3) {
                holder.setText2(R.id.timeTV, AppUtils.formatDate(1000L * data.createDttm, "yyyy-MM-dd HH:mm"));
            }
            ScrollRecyclerView rv = (ScrollRecyclerView) holder.findViewById(R.id.commRV);
            // A fresh layout manager and adapter are built on every bind, so a recycled row always
            // shows the comments of the item now bound.
            MineLinearLayoutManager layoutManager = new MineLinearLayoutManager(fragment.activity, LinearLayoutManager.VERTICAL, false);
            rv.setLayoutManager(layoutManager);
            rv.setFocusable(false);
            // The empty list is stored back on the bean, so the adapter and the size check below
            // share one non-null list. commll hides when the list is empty.
            if (data.commentInfoDtos == null) data.commentInfoDtos = new ArrayList<>();
            CommentAdapter commentAdapter = new CommentAdapter(this, fragment.activity, R.layout.item_comm, data.commentInfoDtos);
            rv.setAdapter(commentAdapter);
            holder.setVisible(R.id.commll, data.commentInfoDtos.size() > 0);
        } else if (data.interactionType == 5) {
            holder.setText2(R.id.trailContentTV, data.interactionIntroduce);
            // The introduction is hidden when it is null or empty.
            holder.setVisible(R.id.trailContentTV, !TextUtils.isEmpty(data.interactionIntroduce));
            holder.setText2(R.id.titleTV, "　　" + data.mainTitle);
            holder.setVisible(R.id.funll, data.status != 3);
            holder.setVisible(R.id.stateTV, data.status == 3);

            if (data.status == 3) {
                holder.setText2(R.id.timeTV, AppUtils.formatDate(1000L * data.issuerDttm, "yyyy-MM-dd HH:mm"));
            } else {
                holder.setText2(R.id.timeTV, AppUtils.formatDate(1000L * data.issuerDttm, "yyyy-MM-dd HH:mm"));
            }
        }

        // Listeners are recreated on each bind to capture the current bean; share and like also
        // capture the position.
        holder.setOnClickListener2(R.id.sharepll, new ShareClickListener(this, data, position));
        holder.setOnClickListener2(R.id.commpll, new InteractionClickListener(this, data));
        holder.setOnClickListener2(R.id.zanpll, new ThumbsUpClickListener(this, data, position));
    }

    @Override
    public int getItemLayoutId(HuDongBean item, int position) {

        // This is the fallback for any type outside 1–5; type 1 maps to it explicitly as well.
        int itemLayoutId = R.layout.item_hudongview1;

        if (item.interactionType == 1) {
            itemLayoutId = R.layout.item_hudongview1;
        } else if (item.interactionType == 2) {
            itemLayoutId = R.layout.item_hudongview2;
        } else if (item.interactionType == 3) {
            itemLayoutId = R.layout.item_hudongview3;
        } else if (item.interactionType == 4) {
            itemLayoutId = R.layout.item_hudongview4;
        } else if (item.interactionType == 5) {
            itemLayoutId = R.layout.item_hudongview5;
        }
        return itemLayoutId;
    }
}
