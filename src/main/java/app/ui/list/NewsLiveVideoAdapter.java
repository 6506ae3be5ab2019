/*
 * Binds live-broadcast items (NewsLiveVideoBean) into rows of a multitype list, inflating
 * news_live_item and caching its views in LiveVideoHolder. onBindViewHolder puts a pinned tag
 * before the title and shows the start time. It picks one of three row states by comparing the
 * clock with the item's start and end seconds: upcoming with a reserve button, live with a live
 * marker, or ended with a watch button. The state is also kept as the go button's tag. The public
 * handle methods react to a reservation result, a playback result and a tap on a live item, by
 * updating that button or opening the next screen.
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
import app.util2.AppUtils;
import app.util.ImageUtils;
import app.util.LoginHelper;
import app.util.ReminderManager;
import app.net.StringHelper;
import app.config.ApiUrls;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.bean.NewsLiveVideoBean;
import com.jd.jt2.app.bean.SysConfigBodyBean;
import com.jd.jt2.lib.widget.EllipsizeTextView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 直播适配器
 */
public class NewsLiveVideoAdapter extends ItemViewBinder {

    /**
     * Both fields hold the activity passed to the constructor; context is the one used for
     * resources, toasts and image loading.
     */
    public Context context;
    public Activity activity;

    public NewsLiveVideoAdapter(Activity activity) {
        this.context = activity;
        this.activity = activity;
    }

    /**
     * Finds each row's views once, when the row is inflated, so binding does not search the layout
     * again; a holder is reused for other items, so every bind must reset whatever it changes.
     */
    public class LiveVideoHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout rootLayout;
        public EllipsizeTextView descView;
        public TextView timeView;
        public LinearLayout timerLayout;
        public TextView goView;
        public LinearLayout liveLayout;
        public ImageView lineView;
        public TextView specialUserView;

        public LiveVideoHolder(@NonNull View itemView) {
            super(itemView);
            descView = itemView.findViewById(R.id.tvDesc);
            TextView timerView = itemView.findViewById(R.id.tvTimer);
            rootLayout = itemView.findViewById(R.id.clRoot);
            timeView = itemView.findViewById(R.id.timeTV);
            goView = itemView.findViewById(R.id.goTV);
            liveLayout = itemView.findViewById(R.id.livell);
            lineView = itemView.findViewById(R.id.lineIV);
            specialUserView = itemView.findViewById(R.id.tvSpecialUser); //专属标识
            timerLayout = itemView.findViewById(R.id.llTimer);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object object) {

        // The casts assume this binder is registered only for NewsLiveVideoBean items and only
        // receives holders it created itself.
        LiveVideoHolder holder = (LiveVideoHolder) viewHolder;
        NewsLiveVideoBean model = (NewsLiveVideoBean) object;
        // 置顶标签
        holder.descView.setText("");
        Bitmap bitmapTag = AppUtils.createTagBitmap(context, "置顶", model.getGreyType() == 1);
        WeakDrawableSpan topTagWDS = new WeakDrawableSpan(context, bitmapTag, 1);
        SpannableStringBuilder iconSSB = new SpannableStringBuilder("置顶");
        // The span covers both characters of "置顶", so the generated tag bitmap is drawn in their
        // place, followed by two spaces and the main title.
        iconSSB.setSpan(topTagWDS, 0, iconSSB.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.descView.append(iconSSB);
        holder.descView.append("  ");
        holder.descView.append(model.getMainTitle());

        // Start, end and publish times are in seconds: they are compared with currentTimeMillis
        // divided by 1000, and multiplied by 1000 only for formatting.
        long start = model.getTrainStartDttm();
        // 没有开始时间时显示发布时间
        long showTime = start <= 0 ? model.getIssuerDttm() : start;
        holder.timeView.setText(AppUtils.formatDate(showTime * 1000L, "MM月dd日 HH:mm"));
        long current = System.currentTimeMillis() / 1000L;
        long end = model.getTrainEndDttm();
        // Example with start 1000 and end 4600: at 900 the row is upcoming, at 2000 live, at 5000
        // ended. With no start time (0 or less) this branch is skipped, so the end time alone
        // decides between live and ended.
        if (current <= start) {
            holder.liveLayout.setVisibility(View.GONE);
            holder.goView.setVisibility(View.VISIBLE);
            holder.goView.setText("预约");
            holder.goView.setTextColor(context.getColor(R.color.video_collection_bg));
            holder.goView.setBackground(context.getDrawable(R.drawable.video_live_go1));
            holder.timeView.setTextColor(context.getColor(R.color.black40_night));
            holder.timerLayout.setBackground(context.getDrawable(R.drawable.corners_fea800_r10));

            // Reserved shows when the server marks the item subscribed or when a local reminder
            // exists for its training id; both need a logged-in user and give the cancel label
            // with tag "1", otherwise the reserve label with tag "0".
            if (LoginHelper.isLoggedIn() && "1".equals(model.getIsSubscribe())) {
                StringHelper.setTextFromResource(context, R.string.live_cancel_order, holder.goView);
                holder.goView.setTextColor(context.getColor(R.color.black25_night));
                holder.goView.setBackground(context.getDrawable(R.drawable.video_live_go2));
                holder.goView.setTag("1");
            } else if (LoginHelper.isLoggedIn() && ReminderManager.containsReminder(model.getTrainingId())) {
                StringHelper.setTextFromResource(context, R.string.live_cancel_order, holder.goView);
                holder.goView.setTextColor(context.getColor(R.color.black25_night));
                holder.goView.setBackground(context.getDrawable(R.drawable.video_live_go2));
                holder.goView.setTag("1");
            } else {
                StringHelper.setTextFromResource(context, R.string.live_order, holder.goView);
                holder.goView.setTextColor(context.getColor(R.color.video_collection_bg));
                holder.goView.setBackground(context.getDrawable(R.drawable.video_live_go1));
                holder.goView.setTag("0");
            }
        } else if (current <= end) {
            holder.liveLayout.setVisibility(View.VISIBLE);
            holder.goView.setVisibility(View.GONE);
            holder.goView.setTag("2");
            ImageUtils.loadImageSimple(context, R.drawable.home_live, holder.lineView);
        } else {
            holder.liveLayout.setVisibility(View.GONE);
            holder.goView.setVisibility(View.VISIBLE);
            holder.goView.setText("观看");
            holder.goView.setTag("3");
            holder.goView.setTextColor(context.getColor(R.color.video_live_go));
            holder.goView.setBackground(context.getDrawable(R.drawable.video_live_go));
            holder.timeView.setTextColor(context.getColor(R.color.black40_night));
            holder.timerLayout.setBackground(context.getDrawable(R.drawable.corners_fea800_r10));
        }

        // The exclusive badge follows isAppoint alone, whatever the time state.
        if ("1".equals(model.getIsAppoint())) {
            holder.specialUserView.setVisibility(View.VISIBLE);
        } else {
            holder.specialUserView.setVisibility(View.GONE);
        }
        // New listeners are made on each bind so they hold this holder and the current model, not
        // those of an item the row showed earlier.
        holder.rootLayout.setOnClickListener(new LiveEnterClickListener(this, holder, model));
        holder.goView.setOnClickListener(new LiveOrderClickListener(this, holder, model));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout params come from it.
        View view = layoutInflater.inflate(R.layout.news_live_item, viewGroup, false);
        LiveVideoHolder viewHolder = new LiveVideoHolder(view);
        return viewHolder;
    }


    /**
     * Only "video_group_fail" counts as failure and shows the permission message. Any other type,
     * null included, is treated as success: the button gets the reserved look that bind uses, and
     * MainActivity, if it is the top activity, is asked to refresh its "info" fragments.
     */
    public final void handleOrderResult(LiveVideoHolder holder, String type) {
        if ("video_group_fail".equals(type)) {
            AppUtils.showToast(context, context.getString(R.string.live_permission));
        } else {
            AppUtils.showToast(context, "预约成功, 直播开始会收到通知");
            StringHelper.setTextFromResource(context, R.string.live_cancel_order, holder.goView);
            holder.goView.setTextColor(context.getColor(R.color.black25_night));
            holder.goView.setBackground(context.getDrawable(R.drawable.video_live_go2));
            holder.goView.setTag("1");

            // 通知主页面刷新资讯
            Activity activity = AppApplication.getTopActivity();
            if (activity instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.refreshFragments("info");
            }
        }
    }

    //观看回放
    public final void handlePlaybackResult(String type) {
        // Three outcomes: the no-permission type shows a message, any other non-empty type opens
        // the matching player with source "4", and an empty type reports that no playback exists.
        if ("video_group_live_fail".equals(type)) {
            AppUtils.showToast(context, context.getString(R.string.live_permission));
        } else if (AppUtils.isNotEmptyStr(type)) {
            AppUtils.jumpByVideoType(context, type, "4");
        } else {
            AppUtils.showToast(context, context.getString(R.string.live_play_back_empty));
        }
    }

    // 处理直播点击(观看或预约)
    public final void handleLiveClick(NewsLiveVideoBean model) {
        // The && binds first: go on when the config allows unregistered viewing or the user is
        // logged in, otherwise open the login screen. A null config leaves only the login check.
        SysConfigBodyBean systemConfig = ApiUrls.sysConfig;
        if (systemConfig != null && "1".equals(systemConfig.liveUnRegisterSwitch) || LoginHelper.isLoggedIn()) {
            // Exclusive items go through the status query and others through the detail load; both
            // report failure to the same callback, built with this adapter.
            if ("1".equals(model.getIsAppoint())) { // 判断是否是专属直播
                AppApi.queryInfoStatus(model.getTrainingId(), new LiveFailCallback(this));
            } else {
                AppApi.loadInfoDetail(model.getTrainingId(), new LiveFailCallback(this));
            }
        } else {
            AppUtils.startActivityWithBundle(context, LoginActivity.class, null);
        }
    }

}
