/*
 * Binds a pinned live-stream row from a VideoColumnTopBean and handles the results of its order
 * and playback requests. The bind builds a title with an inline tag image and shows a start time.
 * It then compares the current epoch seconds with the start and end times to pick an upcoming,
 * live or ended look. It records that choice as a string tag on the action view. Click listeners
 * are created fresh on every bind. toggleSubscribe either sends the user to login or starts one of
 * two AppApi requests, and handleOrderResult and handlePlaybackResult turn a result string into a
 * toast, a button change or navigation.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.span.WeakDrawableSpan;
import app.util.AppApi;
import app.util.CommonUtils;
import app.util.ImageUtils;
import app.util.LoginHelper;
import app.util.ReminderManager;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.bean.VideoColumnTopBean;
import com.jd.jt2.lib.widget.EllipsizeTextView;

public class LiveNewsAdapter extends me.drakeet.multitype.ItemViewBinder {
    /**
     * Supplied by the constructor and used for every colour, drawable, string and toast lookup, so
     * it must outlive the bound rows.
     */
    public Context context;

    public LiveNewsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing true would
        // add the view to the parent twice.
        View view = layoutInflater.inflate(R.layout.news_live_item, viewGroup, false);
        return new LiveViewHolder(view);
    }

    // 状态tag: 0预约 1取消预约 2播放 3回看
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object data) {
        // Both casts assume this binder is registered only for VideoColumnTopBean items; any other
        // item type throws ClassCastException here.
        LiveViewHolder holder = (LiveViewHolder) viewHolder;
        VideoColumnTopBean bean = (VideoColumnTopBean) data;

        // The text is cleared before the appends below because holders are recycled; without it a
        // reused row would keep the previous title and grow on each bind.
        holder.descView.setText("");
        // A greyType of exactly 1 selects the night variant of the tag bitmap, and every other
        // value gets the day variant.
        boolean isNight = bean.getGreyType() == 1;
        Bitmap bitmap = CommonUtils.createTagBitmap(context, "置顶", isNight);
        // The span covers the whole placeholder string, so the two characters are drawn as the
        // bitmap instead of as text.
        WeakDrawableSpan imageSpan = new WeakDrawableSpan(context, bitmap, 1);
        SpannableStringBuilder builderTag = new SpannableStringBuilder("置顶");
        builderTag.setSpan(imageSpan, 0, builderTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.descView.append(builderTag);
        // Two spaces separate the tag image from the title text.
        holder.descView.append("  ");
        holder.descView.append(bean.getMainTitle());

        // 时间
        long startTime = bean.getTrainStartDttm();
        // A start time of zero or less falls back to the issue time, so an item with startTime 0
        // and issuerDttm 1700000000 shows the issue time.
        long showTime = startTime <= 0 ? bean.getIssuerDttm() : startTime;
        // Bean times are epoch seconds, so they are multiplied by 1000L to get the milliseconds
        // formatDate expects.
        holder.timeView.setText(CommonUtils.formatDate(showTime * 1000L, "MM月dd日 HH:mm"));
        long endTime = bean.getTrainEndDttm();

        // This is divided to seconds so that it can be compared directly with the bean's start and
        // end fields.
        long now = System.currentTimeMillis() / 1000;
        // Both bounds are inclusive. With start 1000 and end 2000, now 1000 is upcoming, now 1500
        // is live and now 2001 is ended. A start of zero or less never counts as upcoming.
        if (now <= startTime) {
            // 预约/取消预约
            holder.liveLayout.setVisibility(View.GONE);
            holder.actionView.setVisibility(View.VISIBLE);
            holder.actionView.setText("预约");
            holder.actionView.setTextColor(context.getColor(R.color.video_collection_bg));
            holder.actionView.setBackground(context.getDrawable(R.drawable.video_live_go1));
            holder.timeView.setTextColor(context.getColor(R.color.black40_night));
            holder.timerLayout.setBackground(context.getDrawable(R.drawable.corners_fea800_r10));
            // The row shows as already ordered only for a logged-in user, and only when either the
            // server flag isSubscribe is "1" or a local reminder exists for this infoId.
            if (LoginHelper.isLoggedIn() && "1".equals(bean.getIsSubscribe())) {
                holder.actionView.setText(context.getString(R.string.live_cancel_order));
                holder.actionView.setTextColor(context.getColor(R.color.black25_night));
                holder.actionView.setBackground(context.getDrawable(R.drawable.video_live_go2));
                holder.actionView.setTag("1");
            } else if (LoginHelper.isLoggedIn() && ReminderManager.containsReminder(bean.getInfoId())) {
                holder.actionView.setText(context.getString(R.string.live_cancel_order));
                holder.actionView.setTextColor(context.getColor(R.color.black25_night));
                holder.actionView.setBackground(context.getDrawable(R.drawable.video_live_go2));
                holder.actionView.setTag("1");
            } else {
                // Tag "0" marks an order that has not been placed, and "1" marks one that can be
                // cancelled.
                holder.actionView.setText(context.getString(R.string.live_order));
                holder.actionView.setTextColor(context.getColor(R.color.video_collection_bg));
                holder.actionView.setBackground(context.getDrawable(R.drawable.video_live_go1));
                holder.actionView.setTag("0");
            }
        } else if (now <= endTime) {
            // 播放
            holder.liveLayout.setVisibility(View.VISIBLE);
            holder.actionView.setVisibility(View.GONE);
            holder.actionView.setTag("2");
            ImageUtils.loadImageSimple(context, R.drawable.home_live, holder.lineView);
        } else {
            // 回看
            holder.liveLayout.setVisibility(View.GONE);
            holder.actionView.setVisibility(View.VISIBLE);
            holder.actionView.setText("观看");
            holder.actionView.setTag("3");
            holder.actionView.setTextColor(context.getColor(R.color.video_live_go));
            holder.actionView.setBackground(context.getDrawable(R.drawable.video_live_go));
            holder.timeView.setTextColor(context.getColor(R.color.black40_night));
            holder.timerLayout.setBackground(context.getDrawable(R.drawable.corners_fea800_r10));
        }

        // An isAppoint of "1" shows the special-user label; toggleSubscribe reads the same flag to
        // choose which request to send.
        if ("1".equals(bean.getIsAppoint())) {
            holder.specialUserView.setVisibility(View.VISIBLE);
        } else {
            holder.specialUserView.setVisibility(View.GONE);
        }
        // onclick
        holder.rootLayout.setOnClickListener(new VideoEnterClickListener(this, holder, bean));
        holder.actionView.setOnClickListener(new VideoOrderClickListener(this, holder, bean));
    }

    /**
     * "video_group_fail" means no permission and only shows a toast. Any other message counts as
     * success: the button takes the cancel-order look with tag "1", and MainActivity refreshes its
     * "info" fragment.
     */
    public final void handleOrderResult(LiveViewHolder holder, String msg) {
        if ("video_group_fail".equals(msg)) {
            CommonUtils.showToast(context, context.getString(R.string.live_permission));
        } else {
            CommonUtils.showToast(context, "预约成功, 直播开始会收到通知");
            holder.actionView.setText(context.getString(R.string.live_cancel_order));
            holder.actionView.setTextColor(context.getColor(R.color.black25_night));
            holder.actionView.setBackground(context.getDrawable(R.drawable.video_live_go2));
            holder.actionView.setTag("1");
            // The refresh runs only when the top activity is a MainActivity; otherwise nothing
            // else happens after the button update.
            Activity activity = AppApplication.getTopActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).refreshFragments("info");
            }
        }
    }

    /**
     * "video_group_live_fail" shows the permission toast. A non-empty message is passed to
     * jumpByVideoType with type "4", and an empty message shows the empty-playback toast.
     */
    public final void handlePlaybackResult(String msg) {
        if ("video_group_live_fail".equals(msg)) {
            CommonUtils.showToast(context, context.getString(R.string.live_permission));
        } else {
            if (CommonUtils.isNotEmptyStr(msg)) {
                CommonUtils.jumpByVideoType(context, msg, "4");
            } else {
                CommonUtils.showToast(context, context.getString(R.string.live_play_back_empty));
            }
        }
    }

    /**
     * A user who is not logged in is sent to LoginActivity and no request is made. Otherwise
     * isAppoint "1" queries the info status and any other value loads the info detail, and both
     * callbacks receive this adapter.
     */
    public final void toggleSubscribe(VideoColumnTopBean bean) {
        if (!LoginHelper.isLoggedIn()) {
            CommonUtils.startActivityWithBundle(context, LoginActivity.class, null);
            return;
        }
        if ("1".equals(bean.getIsAppoint())) {
            AppApi.queryInfoStatus(bean.getInfoId(), new SubjectFailCallback(this));
        } else {
            AppApi.loadInfoDetail(bean.getInfoId(), new TopicFailCallback(this));
        }
    }

    /**
     * The holder finds its views once at creation so that each bind only updates them; it is an
     * inner class, so every holder keeps a reference to its adapter.
     */
    public class LiveViewHolder extends RecyclerView.ViewHolder {
        public EllipsizeTextView descView;
        public ConstraintLayout rootLayout;
        public TextView timeView;
        public TextView actionView;
        public LinearLayout liveLayout;
        public ImageView lineView;
        public TextView specialUserView;
        public LinearLayout timerLayout;

        public LiveViewHolder(@NonNull View itemView) {
            super(itemView);
            descView = itemView.findViewById(R.id.tvDesc);
            TextView timerView = itemView.findViewById(R.id.tvTimer);
            rootLayout = itemView.findViewById(R.id.clRoot);
            timeView = itemView.findViewById(R.id.timeTV);
            actionView = itemView.findViewById(R.id.goTV);
            liveLayout = itemView.findViewById(R.id.livell);
            lineView = itemView.findViewById(R.id.lineIV);
            specialUserView = itemView.findViewById(R.id.tvSpecialUser);
            timerLayout = itemView.findViewById(R.id.llTimer);
        }
    }
}
