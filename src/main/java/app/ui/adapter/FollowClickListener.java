/*
 * Handles a tap on a followed item. Items with infoType "1" open an info detail page in a web
 * container. For list type "10", an item whose end time has passed loads its replay through
 * PlayBackCallback. Every other tap jumps by video type and bumps the read count shown in the row.
 */
package app.ui.adapter;

import android.view.View;

import app.config.ApiUrls;
import app.util.AppApi;
import app.util2.AppUtils;

import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.app.bean.MyFollowBean;

import java.util.Locale;

public final class FollowClickListener implements View.OnClickListener {

    public final MyFollowAdapter adapter;
    public final MyFollowBean follow;
    public final MyFollowAdapter.MyFollowViewHolder holder;

    public FollowClickListener(MyFollowAdapter adapter, MyFollowBean follow,
                        MyFollowAdapter.MyFollowViewHolder holder) {
        this.adapter = adapter;
        this.follow = follow;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        MyFollowAdapter adapter = this.adapter;
        MyFollowBean follow = this.follow;
        MyFollowAdapter.MyFollowViewHolder holder = this.holder;

        if ("1".equals(follow.getInfoType())) {
            NoActionBarWebContainer.openUrl(adapter.context,
                    String.format(Locale.CHINA, "%s?infoId=%s&infoType=1&funcCode=004001", ApiUrls.INFO_DETAIL_URL, follow.getInfoId()));
            return;
        }

        if ("10".equals(adapter.type)) { // 直播
            // The end time is compared in epoch seconds: an item ending at 1000 is sent to replay
            // once nowSeconds reaches 1000.
            long nowSeconds = System.currentTimeMillis() / 1000;
            if (nowSeconds >= follow.getTrainEndDttm()) { // 直播已结束直接播放回看
                AppApi.loadInfoDetail(follow.getInfoId(), new PlayBackCallback(adapter));
                return;
            }
        }

        AppUtils.jumpByVideoType(adapter.context, follow.getInfoId(), follow.getTrainingType());
        // Only the bean and the row text change; the count is raised before formatting, so 5
        // becomes "6人观看".
        follow.setReadCnt(follow.getReadCnt() + 1);
        String countStr = follow.getReadCnt() + "人观看";
        holder.readCountView.setText(countStr);
    }
}
