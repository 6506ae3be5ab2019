/*
 * Binds each VideoDataBean row of the collection detail list and styles it by the current time
 * against the item's start and end, both in epoch seconds. Binding writes a state tag onto the
 * goTV button and attaches an OrderButtonClickListener that reads that tag back. After a
 * successful booking, the static handleOrderResult updates the shared lists and the same row in
 * place.
 */
package app.collectiondetail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.common.event.NativeCommand;
import app.net.StringHelper;
import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.CommonViewHolder;
import app.util.CommonUtils;
import app.util.ImageUtils;
import app.util.LoginHelper;
import app.util.ReminderManager;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.VideoDataBean;
import com.jd.jt2.lib.model.EventData;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;
import java.util.Objects;

public class VideoAdapter extends BaseRecyclerAdapter {

    public final CollectionDetailView activity;

    public VideoAdapter(CollectionDetailView activity, Context context, int resLayoutId,
                        List dataList) {
        super(context, resLayoutId, dataList);
        this.activity = activity;
    }

    @Override
    public void convert(final CommonViewHolder holder, Object item, int position) {
        final VideoDataBean video = (VideoDataBean) item;
        // The start time is made into a string before formatting, so formatTimestamp receives
        // seconds as text.
        holder.setText2(R.id.timeTV, ImageUtils.formatTimestamp(video.trainStartDttm + "", "MM月dd日 HH:mm"));

        // The three time branches cover every case. With start 100 and end 200: now 100 is not
        // started, now 150 is live, now 200 is still live because the second test runs first, and
        // now 201 is ended.
        if ((System.currentTimeMillis() / 1000) <= video.trainStartDttm) {//课程暂未开始
            //显示文本
            holder.setVisible(R.id.livell, false);
            holder.setVisible(R.id.livellOrder, true);
            holder.setVisible(R.id.livellEnd, false);

            StringHelper.appendAndSetText(new StringBuilder().append("　　　"), video.mainTitle, holder, R.id.titleTV);

            //字体颜色（暂未开始）
            holder.setTextColor2(R.id.timeTV, R.color.black40_night);

            //蒙板（暂未开始）
            holder.setBackground2(R.id.llTimer, Objects.requireNonNull(activity.context.getDrawable(R.drawable.corners_fea800_r10)));

            //跳转文案（暂未开始）
            if (LoginHelper.isLoggedIn() && "1".equals(video.isSubscribe)) {//登陆 && 已预约
                // This branch and the next bind the same cancel state with tag "1". One is reached
                // when the server marks the item subscribed, the other when a local reminder
                // exists for infoId.
                holder.setText2(R.id.goTV, this.activity.context.getResources().getString(R.string.live_cancel_order));
                holder.setTag2(R.id.goTV, "1");
                holder.setTextColor2(R.id.goTV, R.color.black25_night);
                holder.setBackground2(R.id.goTV, Objects.requireNonNull(activity.context.getDrawable(R.drawable.video_live_go2)));
            } else if (LoginHelper.isLoggedIn() && ReminderManager.containsReminder(video.infoId)) {//登陆 && 预约表中存在
                holder.setText2(R.id.goTV, this.activity.context.getResources().getString(R.string.live_cancel_order));
                holder.setTag2(R.id.goTV, "1");
                holder.setTextColor2(R.id.goTV, R.color.black25_night);
                holder.setBackground2(R.id.goTV, Objects.requireNonNull(activity.context.getDrawable(R.drawable.video_live_go2)));
            } else {//未登陆 || 未预约
                // Tag "0" is the only state from which a click goes on to book.
                holder.setText2(R.id.goTV, this.activity.context.getResources().getString(R.string.live_order));
                holder.setTag2(R.id.goTV, "0");
                holder.setTextColor2(R.id.goTV, R.color.video_collection_bg);
                holder.setBackground2(R.id.goTV, Objects.requireNonNull(activity.context.getDrawable(R.drawable.video_live_go1)));
            }
        } else if ((System.currentTimeMillis() / 1000) > video.trainStartDttm && (System.currentTimeMillis() / 1000) <= video.trainEndDttm) {//课程进行中
            //显示文本
            holder.setText2(R.id.titleTV, StringHelper.startBuilder("　　　  ").append(video.mainTitle).toString());
            // The live row loads a drawable into lineIV and shows only the livell group; the two
            // other state groups are hidden.
            ImageView lineView = (ImageView) holder.findViewById(R.id.lineIV);
            ImageUtils.loadImageSimple(this.activity.context, R.drawable.home_live, lineView);
            holder.setVisible(R.id.livell, true);
            holder.setVisible(R.id.livellOrder, false);
            holder.setVisible(R.id.livellEnd, false);
            // Tag "2" makes a click open the player.
            holder.setText2(R.id.goTV, "进入");
            holder.setTag2(R.id.goTV, "2");

            //字体颜色（进行中）
            holder.setTextColor2(R.id.goTV, R.color.video_live_go);
            //按键样式（进行中）
            holder.setBackground2(R.id.goTV, Objects.requireNonNull(activity.context.getDrawable(R.drawable.video_live_go)));

            //字体颜色（进行中）
            holder.setTextColor2(R.id.timeTV, R.color.titleBlue);
            //蒙板（进行中）
            holder.setBackground2(R.id.llTimer, Objects.requireNonNull(activity.context.getDrawable(R.drawable.corners_2c68ff_r10)));
        } else if ((System.currentTimeMillis() / 1000) >= video.trainEndDttm) {//课程已结束
            //显示文本
            StringHelper.appendAndSetText(StringHelper.startBuilder("　　　"), video.mainTitle, holder, R.id.titleTV);
            holder.setVisible(R.id.livell, false);
            holder.setVisible(R.id.livellOrder, false);
            holder.setVisible(R.id.livellEnd, true);
            // Tag "3" makes a click go to the screen's toggleAppoint.
            holder.setText2(R.id.goTV, "观看");
            holder.setTag2(R.id.goTV, "3");

            //字体颜色（已结束）
            holder.setTextColor2(R.id.goTV, R.color.video_live_go);
            //按键样式（已结束）
            holder.setBackground2(R.id.goTV, Objects.requireNonNull(activity.context.getDrawable(R.drawable.video_live_go)));

            //字体颜色（已结束）
            holder.setTextColor2(R.id.timeTV, R.color.black40_night);
            //蒙板（已结束）
            holder.setBackground2(R.id.llTimer, Objects.requireNonNull(activity.context.getDrawable(R.drawable.corners_fea800_r10)));
        }

        //预订按钮（onclick）
        holder.setOnClickListener2(R.id.goTV, new OrderButtonClickListener(this, holder, video, position));

        // This runs after the time branches, so the badge for isAppoint "1" shows whatever the
        // time state is.
        if ("1".equals(video.isAppoint)) {//专属用户
            holder.setVisibility2(R.id.tvSpecialUser, View.VISIBLE);
        } else {
            holder.setVisibility2(R.id.tvSpecialUser, View.GONE);
        }
    }

    /**
     * Static so the reservation callbacks can reach it with the holder and position saved at bind
     * time. The value "video_group_fail" only shows a toast. Any other value counts as success.
     */
    public static void handleOrderResult(VideoAdapter adapter, CommonViewHolder holder, String v, int position) {
        if ("video_group_fail".equals(v)) {////拼团失败（预订）
            CommonUtils.showToast(adapter.activity.context, adapter.activity.context.getString(R.string.live_permission));
        } else {///拼团成功（预订）
            // The same index is written in both videoList and liveList, so both lists must have an
            // item at position. A later rebind then shows the cancel state.
            adapter.activity.videoList.get(position).isSubscribe = "1"; // 标记此处已经为预约状态
            adapter.activity.liveList.get(position).isSubscribe = "1";

            CommonUtils.showToast(adapter.activity.context, "预约成功, 直播开始会收到通知");
            // The visible row is switched to the cancel look with tag "1" at once, without waiting
            // for a rebind.
            holder.setText2(R.id.goTV, adapter.activity.context.getResources().getString(R.string.live_cancel_order));
            holder.setTag2(R.id.goTV, "1");
            holder.setTextColor2(R.id.goTV, R.color.black25_night);
            holder.setBackground2(R.id.goTV, Objects.requireNonNull(adapter.activity.context.getDrawable(R.drawable.video_live_go2)));

            // 通知我的预约列表刷新
            LiveEventBus.get("userInfoChange").post(EventData.instance(NativeCommand.CUSTOM, "OrderRefresh"));
        }
    }
}
