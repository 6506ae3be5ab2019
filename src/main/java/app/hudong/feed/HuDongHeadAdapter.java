/*
 * Renders the banner cards in the horizontal strip at the top of the interaction screen. Every
 * card is resized to 80% of the screen width and 160dp high, then filled according to
 * interactionType. getItemLayoutId maps the five types to card layouts. Type 4 cards show up to
 * three participant avatars from headImgList.
 */
package app.hudong.feed;

import android.content.Context;
import android.widget.LinearLayout;

import app.prefs.StockUtils2;
import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.CommonViewHolder;
import app.util2.AppUtils;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.HuDongBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 交流互动列表头banner
 */
public class HuDongHeadAdapter extends BaseRecyclerAdapter<HuDongBean> {

    /**
     * Supplies the activity for screen width, dp conversion and avatar loading.
     */
    public final HuDongFragment mFragment;

    public HuDongHeadAdapter(HuDongFragment homeFragment, Context context, int layoutId,
                             List<HuDongBean> datas) {
        super(context, layoutId, datas);
        mFragment = homeFragment;
    }

    @Override
    public void convert(CommonViewHolder holder, HuDongBean item, int position) {

        LinearLayout parentll = (LinearLayout) holder.findViewById(R.id.parentll);
        // Width example: a 1080px screen gives (int)(1080 × 0.8) = 864px cards, so more than one
        // card shows at a time.
        parentll.setLayoutParams(new LinearLayout.LayoutParams((int) (AppUtils.getScreenWidth(mFragment.activity) * 0.8F), AppUtils.dp2px(mFragment.activity, 160.0F)));

        HuDongBean data = item;
        holder.setText2(R.id.titleTV, data.mainTitle);
        // Every type gets the title. Types 1, 2 and 5 show the view count with "人看过", and type 4
        // shows the participant count instead. Type 3 shows the interview answer as plain text,
        // without the colored name the feed uses.
        if (data.interactionType == 1) {
            holder.setText2(R.id.trailContentTV, data.interactionIntroduce);
            holder.setText2(R.id.readTV, StockUtils2.formatCountK(data.readCnt) + "人看过");
        } else if (data.interactionType == 2) {
            holder.setText2(R.id.trailContentTV, data.interactionIntroduce);
            holder.setText2(R.id.readTV, StockUtils2.formatCountK(data.readCnt) + "人看过");
        } else if (data.interactionType == 3) {
            holder.setText2(R.id.trailContentTV, data.interviewAnswer);
        } else if (data.interactionType == 4) {
            holder.setText2(R.id.trailContentTV, data.interactionIntroduce);
            holder.setText2(R.id.readTV, StockUtils2.formatCountK(data.participantsCnt)+"人已参加讨论");
            CircleImageView headCV1 = (CircleImageView) holder.findViewById(R.id.headCV1);
            CircleImageView headCV2 = (CircleImageView) holder.findViewById(R.id.headCV2);
            CircleImageView headCV3 = (CircleImageView) holder.findViewById(R.id.headCV3);
            // All three avatars are hidden first, so a recycled holder never keeps avatars from an
            // earlier item that had more images.
            holder.setVisible(R.id.headCV1,false);
            holder.setVisible(R.id.headCV2,false);
            holder.setVisible(R.id.headCV3,false);

            // Each threshold reveals one more avatar. For example, two URLs show headCV1 and
            // headCV2 while headCV3 stays hidden; URLs past the third are ignored.
            if(data.headImgList.size()>0) {
                holder.setVisible(R.id.headCV1,true);
                ImageUtils.loadImageWithPlaceholder(mFragment.activity, data.headImgList.get(0), headCV1, R.mipmap.def_head);
            }
            if(data.headImgList.size()>1) {
                holder.setVisible(R.id.headCV2,true);
                ImageUtils.loadImageWithPlaceholder(mFragment.activity, data.headImgList.get(1), headCV2, R.mipmap.def_head);
            }
            if(data.headImgList.size()>2) {
                holder.setVisible(R.id.headCV3,true);
                ImageUtils.loadImageWithPlaceholder(mFragment.activity, data.headImgList.get(2), headCV3, R.mipmap.def_head);
            }

        } else if (data.interactionType == 5) {
            holder.setText2(R.id.trailContentTV, data.interactionIntroduce);
            holder.setText2(R.id.readTV, StockUtils2.formatCountK(data.readCnt) + "人看过");
        }
    }

    @Override
    public int getItemLayoutId(HuDongBean item, int position) {
        // The mapping is not in numeric order: 1→item_hudonghead5, 3→item_hudonghead3,
        // 4→item_hudonghead2, 5→item_hudonghead4. Type 2 and any unknown type use item_hudonghead.
        int itemLayoutId = R.layout.item_hudonghead;

        if (item.interactionType == 1) {
            itemLayoutId = R.layout.item_hudonghead5;
        } else if (item.interactionType == 2) {
            itemLayoutId = R.layout.item_hudonghead;
        } else if (item.interactionType == 3) {
            itemLayoutId = R.layout.item_hudonghead3;
        } else if (item.interactionType == 4) {
            itemLayoutId = R.layout.item_hudonghead2;
        } else if (item.interactionType == 5) {
            itemLayoutId = R.layout.item_hudonghead4;
        }
        return itemLayoutId;
    }
}
