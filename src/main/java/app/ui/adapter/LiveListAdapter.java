/*
 * Shows live sessions in a RecyclerView, each row in one of three states: upcoming, live or ended.
 * The state comes from comparing the current time in seconds with the item's start and end times.
 * onBindViewHolder writes that state into goText's tag ("0" or "1" upcoming, "2" live, "3" ended),
 * which LiveGoClickListener reads to choose openLive, order or a reservation call. Reservation
 * replies come back through onOrderResult, which patches both the item and the bound holder.
 * orgCode, set by the three-argument constructor, switches on the organisation row and the
 * organisation form of openLive.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.event.NativeCommand;
import app.net.StringHelper;
import app.util.AppApi;
import app.util2.AppUtils;
import app.util.ImageUtils;
import app.util.JsonUtils;
import app.util.LoginHelper;
import app.util.ReminderManager;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.bean.VideoDataBean;
import com.jd.jt2.lib.model.EventData;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class LiveListAdapter extends RecyclerView.Adapter {
    /**
     * updateList mutates this list and onOrderResult writes isSubscribe into its elements, so the
     * next bind of a row reads the current values.
     */
    public List<VideoDataBean> items = new ArrayList<>();
    public Context context;
    /**
     * channelId and orgCode stay null with the one-argument constructor; onBindViewHolder and
     * openLive test orgCode with AppUtils.isEmptyStr to pick their organisation branches.
     */
    public String channelId;
    public String orgCode;

    public class LiveViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout livell, livellOrder, livellEnd;
        public LinearLayout llTimer;
        public TextView timeText;
        public TextView goText;
        public TextView titleText;
        public TextView tvSpecialUser;
        public ImageView lineImage;
        public LinearLayout llOrg;
        public ImageView ivOrgImg;
        public TextView tvOrgName;

        public LiveViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timeTV);
            titleText = itemView.findViewById(R.id.titleTV);
            goText = itemView.findViewById(R.id.goTV);
            livell = itemView.findViewById(R.id.livell);
            livellOrder = itemView.findViewById(R.id.livellOrder);
            livellEnd = itemView.findViewById(R.id.livellEnd);
            lineImage = itemView.findViewById(R.id.lineIV);
            llTimer = itemView.findViewById(R.id.llTimer);
            tvSpecialUser = itemView.findViewById(R.id.tvSpecialUser);
            llOrg = itemView.findViewById(R.id.llOrg);
            ivOrgImg = itemView.findViewById(R.id.ivOrgImg);
            tvOrgName = itemView.findViewById(R.id.tvOrgName);
        }
    }

    public LiveListAdapter(Context context) {
        this.context = context;
    }

    public LiveListAdapter(Context context, String orgCode, String channelId) {
        this.context = context;
        this.orgCode = orgCode;
        this.channelId = channelId;
    }

    /**
     * Page 1 replaces the whole list. Any other page appends, and the notified insert range starts
     * at the item count before the append.
     */
    public void updateList(List<VideoDataBean> list, int requestPage, int requestPageSize) {
        if (requestPage == 1) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        } else {
            // Read before addAll so the inserted range begins at the first new row: 20 rows plus a
            // page of 10 notifies insertion at 20 for 10 rows.
            int start = items.size();
            items.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }


    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new LiveViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_live, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        LiveViewHolder h = (LiveViewHolder) holder;
        VideoDataBean item = items.get(position);
        h.timeText.setText(ImageUtils.formatTimestamp(item.trainStartDttm + "", "MM月dd日 HH:mm"));
        // Upcoming when now is at or before the start, so start 1000 and now 1000 still counts as
        // upcoming. Every branch sets all three panels, the colours and the tag, because recycled
        // holders keep whatever the previous item left.
        if (System.currentTimeMillis() / 1000 <= item.trainStartDttm) {
            h.livell.setVisibility(View.GONE);
            h.livellOrder.setVisibility(View.VISIBLE);
            h.livellEnd.setVisibility(View.GONE);
            StringHelper.appendToTextView(StringHelper.startBuilder("　　　"), item.mainTitle, h.titleText);
            h.timeText.setTextColor(context.getColor(R.color.black40_night));
            h.llTimer.setBackground(context.getDrawable(R.drawable.corners_fea800_r10));
            // Logged-out users always get the order button with tag "0", even for subscribed
            // items, so a tap routes them to login.
            if (!LoginHelper.isLoggedIn()) {
                StringHelper.setTextFromResource(context, R.string.live_order, h.goText);
                h.goText.setTag("0");
                h.goText.setTextColor(context.getColor(R.color.video_collection_bg));
                h.goText.setBackground(context.getDrawable(R.drawable.video_live_go1));
            } else {
                // Either the server flag isSubscribe "1" or a local reminder for infoId marks the
                // item as reserved, giving the cancel label and tag "1".
                if ("1".equals(item.isSubscribe)) {
                    StringHelper.setTextFromResource(context, R.string.live_cancel_order, h.goText);
                    h.goText.setTag("1");
                    h.goText.setTextColor(context.getColor(R.color.black25_night));
                    h.goText.setBackground(context.getDrawable(R.drawable.video_live_go2));
                } else if (ReminderManager.containsReminder(item.infoId)) {
                    StringHelper.setTextFromResource(context, R.string.live_cancel_order, h.goText);
                    h.goText.setTag("1");
                    h.goText.setTextColor(context.getColor(R.color.black25_night));
                    h.goText.setBackground(context.getDrawable(R.drawable.video_live_go2));
                } else {
                    StringHelper.setTextFromResource(context, R.string.live_order, h.goText);
                    h.goText.setTag("0");
                    h.goText.setTextColor(context.getColor(R.color.video_collection_bg));
                    h.goText.setBackground(context.getDrawable(R.drawable.video_live_go1));
                }
            }
        } else if (System.currentTimeMillis() / 1000 > item.trainStartDttm && System.currentTimeMillis() / 1000 <= item.trainEndDttm) {
            StringHelper.appendToTextView(StringHelper.startBuilder("　　　  "), item.mainTitle, h.titleText);
            ImageUtils.loadImageSimple(context, R.drawable.home_live, h.lineImage);
            h.livell.setVisibility(View.VISIBLE);
            h.livellOrder.setVisibility(View.GONE);
            h.livellEnd.setVisibility(View.GONE);
            h.goText.setText("进入");
            h.goText.setTag("2");
            h.goText.setTextColor(context.getColor(R.color.video_live_go));
            h.goText.setBackground(context.getDrawable(R.drawable.video_live_go));
            h.timeText.setTextColor(context.getColor(R.color.titleBlue));
            h.llTimer.setBackground(context.getDrawable(R.drawable.corners_2c68ff_r10));
        } else if (System.currentTimeMillis() / 1000 >= item.trainEndDttm) {
            StringHelper.appendToTextView(StringHelper.startBuilder("　　　"), item.mainTitle, h.titleText);
            h.livell.setVisibility(View.GONE);
            h.livellOrder.setVisibility(View.GONE);
            h.livellEnd.setVisibility(View.VISIBLE);
            h.goText.setText("回放");
            h.goText.setTag("3");
            h.goText.setTextColor(context.getColor(R.color.video_live_go));
            h.goText.setBackground(context.getDrawable(R.drawable.video_live_go));
            h.timeText.setTextColor(context.getColor(R.color.black40_night));
            h.llTimer.setBackground(context.getDrawable(R.drawable.corners_fea800_r10));
        }
        // isAppoint "1" shows the special-user badge; LiveGoClickListener and order also use it to
        // choose the status-query calls over the plain ones.
        if ("1".equals(item.isAppoint)) {
            h.tvSpecialUser.setVisibility(View.VISIBLE);
        } else {
            h.tvSpecialUser.setVisibility(View.GONE);
        }
        if (AppUtils.isEmptyStr(orgCode)) {
            h.llOrg.setVisibility(View.GONE);
        } else {
            h.llOrg.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(context, item.headImg, h.ivOrgImg);
            h.tvOrgName.setText(item.orgName);
        }
        // Both listeners are created on every bind and capture this position, which onOrderResult
        // later uses to index items.
        h.goText.setOnClickListener(new LiveGoClickListener(this, h, item, position));
        h.itemView.setOnClickListener(new VideoItemClickListener(this, h, item));
    }

    /**
     * With an empty second argument this jumps by video type. Otherwise it passes JSON with isOrg
     * true and orgCode set to the third argument, which LiveGoClickListener fills with channelId.
     */
    public final void openLive(VideoDataBean item, String is, String code) {
        if (AppUtils.isEmptyStr(is)) {
            AppUtils.jumpByVideoType(context, item.infoId, item.trainingType);
        } else {
            Map<String, Object> param = new HashMap<>();
            param.put("isOrg", true);
            param.put("orgCode", code);
            AppUtils.jumpByLiveType(context, item.infoId, item.trainingType, JsonUtils.toJson(param));
        }
    }

    /**
     * The literal "video_group_live_fail" arrives in place of an id and gets the permission toast.
     * A non-empty id opens the player with type "4", and an empty one shows the empty-replay
     * toast.
     */
    public final void playBack(String infoId) {
        if ("video_group_live_fail".equals(infoId)) {
            AppUtils.showToast(context, context.getString(R.string.live_permission));
            return;
        }
        if (AppUtils.isNotEmptyStr(infoId)) {
            AppUtils.jumpByVideoType(context, infoId, "4");
        } else {
            AppUtils.showToast(context, context.getString(R.string.live_play_back_empty));
        }
    }

    /**
     * Logged-out users go to LoginActivity and no request is made. Otherwise isAppoint "1" picks
     * queryInfoStatus with LiveFailCallback, and anything else picks loadInfoDetail with
     * PagerSnapCallback.
     */
    public final void order(VideoDataBean item) {
        if (!LoginHelper.isLoggedIn()) {
            AppUtils.startActivityWithBundle(context, LoginActivity.class, null);
            return;
        }
        if ("1".equals(item.isAppoint)) {
            AppApi.queryInfoStatus(item.infoId, new LiveFailCallback(this));
        } else {
            AppApi.loadInfoDetail(item.infoId, new PagerSnapCallback(this));
        }
    }

    /**
     * Any result other than "video_group_fail" counts as success. The holder is updated in place
     * without a notify, and isSubscribe is set on the item so a later rebind keeps the cancel
     * state. The refresh event is posted only when MainActivity is on top.
     */
    public final void onOrderResult(LiveViewHolder h, String result, int adapterPosition) {
        if ("video_group_fail".equals(result)) {
            AppUtils.showToast(context, context.getString(R.string.live_permission));
        } else {
            items.get(adapterPosition).isSubscribe = "1";
            AppUtils.showToast(context, "预约成功, 直播开始会收到通知");
            StringHelper.setTextFromResource(context, R.string.live_cancel_order, h.goText);
            h.goText.setTag("1");
            h.goText.setTextColor(context.getColor(R.color.black25_night));
            h.goText.setBackground(context.getDrawable(R.drawable.video_live_go2));
            if (AppApplication.getTopActivity() instanceof MainActivity)
                LiveEventBus.get("LiveChangeStatusRefresh").post(EventData.instance(NativeCommand.CUSTOM, "OrderRefresh"));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
