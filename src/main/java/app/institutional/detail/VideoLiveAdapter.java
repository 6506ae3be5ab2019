/*
 * Binds each VideoDataBean of a live-video list to its row and picks one of three states by
 * comparing the clock, in seconds, with trainStartDttm and trainEndDttm: upcoming (reservation
 * panel), live, or ended (replay). Each state sets the action button's text, colours and
 * background, and stores one of the state codes as the button's tag. Every row then gets a
 * VideoClickListener on that button. onOrderResult handles the reply to a reservation request: it
 * updates the owner's two lists and the row already on screen without rebinding it.
 */
package app.institutional.detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.common.event.NativeCommand;
import app.net.StringHelper;
import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.CommonViewHolder;
import app.util2.AppUtils;
import app.util.ImageUtils;
import app.util.LoginHelper;
import app.util.ReminderManager;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.VideoDataBean;
import com.jd.jt2.lib.model.EventData;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;
import java.util.Objects;

public class VideoLiveAdapter extends BaseRecyclerAdapter {
    //正在直播
    private static final String LIVE_VIDEO_GO = "2";
    //已预约
    private static final String LIVE_VIDEO_GO3 = "1";
    //未预约
    private static final String LIVE_VIDEO1_GO = "0";
    //直播回放
    private static final String LIVE_VIDEO_OK = "3";

    /**
     * Host view. Its context supplies strings and drawables, and onOrderResult writes into its
     * liveVideos and liveDisplayList.
     */
    public final InstitutionalDetailView owner;

    public VideoLiveAdapter(InstitutionalDetailView host, Context context, int layout, List data) {
        super(context, layout, data);
        this.owner = host;
    }

    @Override
    public void convert(CommonViewHolder holder, Object item, int position) {
        // Items must be VideoDataBean; any other type fails this cast.
        VideoDataBean bean = (VideoDataBean) item;
        holder.setText2(R.id.timeTV,
                ImageUtils.formatTimestamp(bean.trainStartDttm + "", "MM月dd日 HH:mm"));

        // The bean times are epoch seconds, so the millisecond clock is divided by 1000 before it
        // is compared.
        long nowInSeconds = System.currentTimeMillis() / 1000L;
        // Branch order decides the boundaries. With start 1000 and end 4600: now 1000 is upcoming,
        // now 4600 is live because the live range is tested before the ended one, and now 4601 is
        // ended. The last test is reached only when now is past the end, so every row lands in
        // exactly one branch.
        if (nowInSeconds <= bean.trainStartDttm) {
            // Rows are recycled, so each branch sets the visibility of all three panels, not only
            // the one it shows.
            holder.setVisible(R.id.livell, false);
            holder.setVisible(R.id.livellOrder, true);
            holder.setVisible(R.id.livellEnd, false);
            // The title gets three full-width spaces in front before StringHelper appends
            // mainTitle and writes it to titleTV.
            StringBuilder titleBuilder = StringHelper.startBuilder("　　　");
            StringHelper.appendAndSetText(titleBuilder, bean.mainTitle, holder, R.id.titleTV);
            holder.setTextColor2(R.id.timeTV, R.color.black40_night);

            holder.setBackground2(R.id.llTimer, Objects.requireNonNull(owner.context.getDrawable(R.drawable.corners_fea800_r10)));

            // The row shows as reserved when the user is logged in and either the server flag
            // isSubscribe is "1" or ReminderManager holds a local reminder for infoId. Both paths
            // give the same cancel-reservation look and tag "1". Logged-out users always get the
            // reserve button with tag "0".
            if (LoginHelper.isLoggedIn() && LIVE_VIDEO_GO3.equals(bean.isSubscribe)) {
                // logged and isSubscribe
                holder.setText2(R.id.goTV, owner.context.getResources().getString(R.string.live_cancel_order));
                holder.setTag2(R.id.goTV, LIVE_VIDEO_GO3);
                holder.setTextColor2(R.id.goTV, R.color.black25_night);
                holder.setBackground2(R.id.goTV, Objects.requireNonNull(owner.context.getDrawable(R.drawable.video_live_go2)));
            } else if (LoginHelper.isLoggedIn() && ReminderManager.containsReminder(bean.infoId)) {
                holder.setText2(R.id.goTV, owner.context.getResources().getString(R.string.live_cancel_order));
                holder.setTag2(R.id.goTV, LIVE_VIDEO_GO3);
                holder.setTextColor2(R.id.goTV, R.color.black25_night);
                holder.setBackground2(R.id.goTV, Objects.requireNonNull(owner.context.getDrawable(R.drawable.video_live_go2)));
            } else {
                holder.setText2(R.id.goTV, owner.context.getResources().getString(R.string.live_order));
                holder.setTag2(R.id.goTV, LIVE_VIDEO1_GO);
                holder.setTextColor2(R.id.goTV, R.color.video_collection_bg);
                holder.setBackground2(R.id.goTV, Objects.requireNonNull(owner.context.getDrawable(R.drawable.video_live_go1)));
            }
        } else if (nowInSeconds > bean.trainStartDttm && nowInSeconds <= bean.trainEndDttm) {
            // The live title uses a different prefix (three full-width spaces plus two normal
            // spaces) and is set directly. The live badge image is loaded into lineIV.
            holder.setText2(R.id.titleTV, StringHelper.startBuilder("　　　  ").append(bean.mainTitle).toString());
            ImageView lineIV = holder.findViewById(R.id.lineIV);
            ImageUtils.loadImageSimple(owner.context, R.drawable.home_live, lineIV);
            holder.setVisible(R.id.livell, true);
            holder.setVisible(R.id.livellOrder, false);
            holder.setVisible(R.id.livellEnd, false);
            holder.setText2(R.id.goTV, "进入");
            holder.setTag2(R.id.goTV, LIVE_VIDEO_GO);
            holder.setTextColor2(R.id.goTV, R.color.video_live_go);
            holder.setBackground2(R.id.goTV, Objects.requireNonNull(owner.context.getDrawable(R.drawable.video_live_go)));
            holder.setTextColor2(R.id.timeTV, R.color.titleBlue);

            holder.setBackground2(R.id.llTimer, Objects.requireNonNull(owner.context.getDrawable(R.drawable.corners_2c68ff_r10)));
        } else if (nowInSeconds >= bean.trainEndDttm) {
            StringBuilder sb = StringHelper.startBuilder("　　　");
            StringHelper.appendAndSetText(sb, bean.mainTitle, holder, R.id.titleTV);
            holder.setVisible(R.id.livell, false);
            holder.setVisible(R.id.livellOrder, false);
            holder.setVisible(R.id.livellEnd, true);
            holder.setText2(R.id.goTV, "观看");
            holder.setTag2(R.id.goTV, LIVE_VIDEO_OK);
            holder.setTextColor2(R.id.goTV, R.color.video_live_go);
            holder.setBackground2(R.id.goTV, Objects.requireNonNull(owner.context.getDrawable(R.drawable.video_live_go)));
            holder.setTextColor2(R.id.timeTV, R.color.black40_night);

            holder.setBackground2(R.id.llTimer, Objects.requireNonNull(owner.context.getDrawable(R.drawable.corners_fea800_r10)));
        }

        // A new listener is made on each bind and captures this row's holder, bean and position,
        // so a recycled row acts on its current item.
        holder.setOnClickListener2(R.id.goTV, new VideoClickListener(this, holder, bean, position));

        // isAppoint is compared with the same "1" used for reserved. Any other value, null
        // included, hides the badge.
        if (LIVE_VIDEO_GO3.equals(bean.isAppoint)) {
            holder.setVisibility2(R.id.tvSpecialUser, View.VISIBLE);
        } else {
            holder.setVisibility2(R.id.tvSpecialUser, View.GONE);
        }

        // The organisation strip is always shown, and the avatar loads from headImg.
        holder.setVisible(R.id.llOrg, true);
        holder.setText2(R.id.tvOrgName, bean.orgName);
        ImageView ivOrgImg = holder.findViewById(R.id.ivOrgImg);
        ImageUtils.loadImage(owner.context, bean.headImg, ivOrgImg);
    }

    /**
     * Only the literal "video_group_fail" shows the permission toast and leaves state as it is;
     * any other message, null included, counts as success. position must index the same item in
     * both liveVideos and liveDisplayList. Both are set to "1" so that a later rebind keeps the
     * reserved look.
     */
    public static void onOrderResult(VideoLiveAdapter adapter, CommonViewHolder holder, String message, int position) {
        if ("video_group_fail".equals(message)) {
            AppUtils.showToast(adapter.owner.context, adapter.owner.context.getString(R.string.live_permission));
        } else {
            adapter.owner.liveVideos.get(position).isSubscribe = "1";
            adapter.owner.liveDisplayList.get(position).isSubscribe = "1";
            AppUtils.showToast(adapter.owner.context, "预约成功, 直播开始会收到通知");
            // Copies the reserved styling from convert so the row changes without a rebind. It
            // then posts OrderRefresh on the userInfoChange bus.
            holder.setText2(R.id.goTV, adapter.owner.context.getResources().getString(R.string.live_cancel_order));
            holder.setTag2(R.id.goTV, LIVE_VIDEO_GO3);
            holder.setTextColor2(R.id.goTV, R.color.black25_night);
            holder.setBackground2(R.id.goTV, Objects.requireNonNull(adapter.owner.context.getDrawable(R.drawable.video_live_go2)));
            LiveEventBus.get("userInfoChange").post(EventData.instance(NativeCommand.CUSTOM, "OrderRefresh"));
        }
    }
}
