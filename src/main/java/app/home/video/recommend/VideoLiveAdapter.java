/*
 * Binds each live-stream row of a list: convert casts the item to a VideoDataBean and formats its
 * start time. It then picks one of three states (upcoming, live or ended) by comparing the current
 * epoch second with trainStartDttm and trainEndDttm. Each state sets the visibility of the three
 * status layouts, the title padding, the time colours and the goTV button text, colour, background
 * and tag. Because every state writes all of these, a recycled row never keeps an earlier item's
 * look. The owning fragment supplies the activity used for every resource and drawable lookup.
 */
package app.home.video.recommend;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.CommonViewHolder;
import app.util.ImageUtils;
import app.util.LoginHelper;
import app.util.ReminderManager;
import app.net.StringHelper;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.VideoDataBean;

import java.util.List;
import java.util.Objects;

public class VideoLiveAdapter extends BaseRecyclerAdapter {

    public final VideoRecommendFragment fragment;

    /**
     * The fragment's activity must already be set, because convert dereferences fragment.activity
     * for each resource and drawable it loads.
     */
    public VideoLiveAdapter(VideoRecommendFragment fragment, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    public void convert(CommonViewHolder holder, Object o, int position) {
        // The fragment hands in a list of VideoDataBean items only, so the cast holds.
        // trainStartDttm is turned into a string with + "" before ImageUtils.formatTimestamp
        // receives it.
        VideoDataBean bean = (VideoDataBean) o;
        holder.setText2(R.id.timeTV, ImageUtils.formatTimestamp(bean.trainStartDttm + "", "MM月dd日 HH:mm"));
        // Times are compared in seconds. With start 1000 and end 2000, a now of 900 lands here,
        // 1500 lands in the live branch and 2500 in the ended branch. The three conditions cover
        // every value of now, so exactly one branch runs.
        if (System.currentTimeMillis() / 1000 <= bean.trainStartDttm) {//当前时间小于等于直播开始时间：等待中，显示预约状态，隐藏回放
            holder.setVisible(R.id.livell, false);
            holder.setVisible(R.id.livellOrder, true);
            holder.setVisible(R.id.livellEnd, false);
            StringHelper.appendAndSetText(new StringBuilder().append("　　　"), bean.mainTitle, holder, R.id.titleTV);
            holder.setTextColor2(R.id.timeTV, R.color.black40_night);
            holder.setBackground2(R.id.llTimer, Objects.requireNonNull(fragment.activity.getDrawable(R.drawable.corners_fea800_r10)));
            //"1"=已经预约， 显示'取消预约'
            if (LoginHelper.isLoggedIn() && "1".equals(bean.isSubscribe)) {
                holder.setText2(R.id.goTV, fragment.activity.getResources().getString(R.string.live_cancel_order));
                // The tag records the button state: "0" order, "1" cancel order, "2" enter, "3"
                // watch.
                holder.setTag2(R.id.goTV, "1");
                holder.setTextColor2(R.id.goTV, R.color.black25_night);
                holder.setBackground2(R.id.goTV, Objects.requireNonNull(fragment.activity.getDrawable(R.drawable.video_live_go2)));
            } else if (LoginHelper.isLoggedIn() && ReminderManager.containsReminder(bean.infoId)) {
                holder.setText2(R.id.goTV, fragment.activity.getResources().getString(R.string.live_cancel_order));
                holder.setTag2(R.id.goTV, "1");
                holder.setTextColor2(R.id.goTV, R.color.black25_night);
                holder.setBackground2(R.id.goTV, Objects.requireNonNull(fragment.activity.getDrawable(R.drawable.video_live_go2)));
            } else {//显示'预约'
                // Logged-out users always reach this branch, since both earlier checks require
                // isLoggedIn().
                holder.setText2(R.id.goTV, fragment.activity.getResources().getString(R.string.live_order));
                holder.setTag2(R.id.goTV, "0");
                holder.setTextColor2(R.id.goTV, R.color.video_collection_bg);
                holder.setBackground2(R.id.goTV, Objects.requireNonNull(fragment.activity.getDrawable(R.drawable.video_live_go1)));
            }
        } else if (System.currentTimeMillis() / 1000 > bean.trainStartDttm && System.currentTimeMillis() / 1000 <= bean.trainEndDttm) {//当前时间大于直播开始时间小于等于直播结束时间：直播中，进入，隐藏回放
            // Live rows pad the title with three full-width and two ordinary spaces and set it
            // directly. The other two states use three full-width spaces through
            // StringHelper.appendAndSetText.
            holder.setText2(R.id.titleTV, StringHelper.startBuilder("　　　  ").append(bean.mainTitle).toString());
            ImageView lineIV = (ImageView) holder.findViewById(R.id.lineIV);
            ImageUtils.loadImageSimple(fragment.activity, R.drawable.home_live, lineIV);
            holder.setVisible(R.id.livell, true);
            holder.setVisible(R.id.livellOrder, false);
            holder.setVisible(R.id.livellEnd, false);
            holder.setText2(R.id.goTV, "进入");
            holder.setTag2(R.id.goTV, "2");
            holder.setTextColor2(R.id.goTV, R.color.video_live_go);
            holder.setBackground2(R.id.goTV, Objects.requireNonNull(fragment.activity.getDrawable(R.drawable.video_live_go)));
            holder.setTextColor2(R.id.timeTV, R.color.titleBlue);
            holder.setBackground2(R.id.llTimer, Objects.requireNonNull(fragment.activity.getDrawable(R.drawable.corners_2c68ff_r10)));
        } else if (System.currentTimeMillis() / 1000 >= bean.trainEndDttm) {//直播结束：隐藏进入和取消预约，显示回放
            StringHelper.appendAndSetText(StringHelper.startBuilder("　　　"), bean.mainTitle, holder, R.id.titleTV);
            holder.setVisible(R.id.livell, false);
            holder.setVisible(R.id.livellOrder, false);
            holder.setVisible(R.id.livellEnd, true);
            holder.setText2(R.id.goTV, "观看");
            holder.setTag2(R.id.goTV, "3");
            holder.setTextColor2(R.id.goTV, R.color.video_live_go);
            holder.setBackground2(R.id.goTV, Objects.requireNonNull(fragment.activity.getDrawable(R.drawable.video_live_go)));
            holder.setTextColor2(R.id.timeTV, R.color.black40_night);
            holder.setBackground2(R.id.llTimer, Objects.requireNonNull(fragment.activity.getDrawable(R.drawable.corners_fea800_r10)));
        }
        /**
         * isAppoint 为 "1" 时显示专属标识
         */
        if ("1".equals(bean.isAppoint)) {
            // Set in both branches so a recycled row never keeps the badge of an earlier item.
            holder.setVisibility2(R.id.tvSpecialUser, View.VISIBLE);
        } else {
            holder.setVisibility2(R.id.tvSpecialUser, View.GONE);
        }
    }
}
