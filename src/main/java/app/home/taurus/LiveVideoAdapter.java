/*
 * Binds each live-video row according to where the current time, in epoch seconds, falls relative
 * to the video's start and end. Upcoming rows show a reserve or cancel-reservation button, live
 * rows show an enter button with a live icon, and finished rows show a watch button. The button's
 * tag records that state as "0" to "3", and VideoClickListener reads it on tap to decide what to
 * do. handleSubscribeResult is the follow-up after a reservation request and switches a row to the
 * reserved look.
 */
package app.home.taurus;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import app.net.StringHelper;
import app.ui.recycler.BaseRecyclerAdapter;
import app.ui.recycler.CommonViewHolder;
import app.util2.AppUtils;
import app.util.ImageUtils;
import app.util.LoginHelper;
import app.util.ReminderManager;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.MainActivity;
import com.jd.jt2.app.bean.VideoDataBean;

import java.util.List;
import java.util.Objects;

public class LiveVideoAdapter extends BaseRecyclerAdapter {
    public final DalmeVikFragment fragment;

    public LiveVideoAdapter(DalmeVikFragment fragment, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.fragment = fragment;
    }

    /**
     * A static helper that takes the adapter explicitly. A "video_group_fail" result shows the
     * live-permission message and leaves the row unchanged; any other result is treated as
     * success.
     */
    public static void handleSubscribeResult(LiveVideoAdapter adapter, CommonViewHolder holder, String result) {
        Objects.requireNonNull(adapter);
        if ("video_group_fail".equals(result)) {
            AppUtils.showToast(adapter.fragment.activity, adapter.fragment.activity.getString(R.string.live_permission));
            return;
        }
        AppUtils.showToast(adapter.fragment.activity, "预约成功, 直播开始会收到通知");
        // These four calls mirror the reserved branch in convert, so a row looks the same after a
        // fresh reservation as after a rebind; tag "1" means a later tap does not submit another
        // reservation.
        holder.setText2(R.id.goTV, adapter.fragment.activity.getResources().getString(R.string.live_cancel_order));
        holder.setTag2(R.id.goTV, "1");
        holder.setTextColor2(R.id.goTV, R.color.black25_night);
        holder.setBackground2(R.id.goTV, Objects.requireNonNull(adapter.fragment.activity.getDrawable(R.drawable.video_live_go2)));
        // The "taurus" fragments are refreshed only when the top activity is a MainActivity;
        // otherwise nothing else is updated.
        Activity activity = AppApplication.getTopActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).refreshFragments("taurus");
        }
    }

    @Override
    public void convert(CommonViewHolder holder, Object item, int position) {
        VideoDataBean data = (VideoDataBean) item;
        // trainStartDttm is in seconds and is formatted with a month, day, hour and minute
        // pattern.
        holder.setText2(R.id.timeTV, ImageUtils.formatTimestamp("" + data.trainStartDttm, "MM月dd日 HH:mm"));
        // Example with start 1000 and end 2000 (seconds): now 900 takes this upcoming branch, now
        // 1500 the live branch and now 2500 the ended branch; now exactly 1000 is still upcoming
        // and exactly 2000 is still live.
        if (System.currentTimeMillis() / 1000L <= data.trainStartDttm) {
            holder.setVisible(R.id.livell, false);
            holder.setVisible(R.id.livellOrder, true);
            holder.setVisible(R.id.livellEnd, false);
            // The title is prefixed with three full-width spaces; the live branch uses the same
            // prefix plus two ASCII spaces.
            StringHelper.appendAndSetText(new StringBuilder().append("　　　"), data.mainTitle, holder, R.id.titleTV);
            holder.setTextColor2(R.id.timeTV, R.color.black40_night);
            holder.setBackground2(R.id.llTimer, Objects.requireNonNull(fragment.activity.getDrawable(R.drawable.corners_fea800_r10)));
            // A logged-in user's row counts as reserved if the server flag isSubscribe is "1" or a
            // local reminder exists for its infoId. Both reserved branches set the same text, tag
            // "1", colour and background, and logged-out users always get the reserve button with
            // tag "0".
            if (LoginHelper.isLoggedIn() && "1".equals(data.isSubscribe)) {
                holder.setText2(R.id.goTV, fragment.activity.getResources().getString(R.string.live_cancel_order));
                holder.setTag2(R.id.goTV, "1");
                holder.setTextColor2(R.id.goTV, R.color.black25_night);
                holder.setBackground2(R.id.goTV, Objects.requireNonNull(fragment.activity.getDrawable(R.drawable.video_live_go2)));
            } else if (LoginHelper.isLoggedIn() && ReminderManager.containsReminder(data.infoId)) {
                holder.setText2(R.id.goTV, fragment.activity.getResources().getString(R.string.live_cancel_order));
                holder.setTag2(R.id.goTV, "1");
                holder.setTextColor2(R.id.goTV, R.color.black25_night);
                holder.setBackground2(R.id.goTV, Objects.requireNonNull(fragment.activity.getDrawable(R.drawable.video_live_go2)));
            } else {
                holder.setText2(R.id.goTV, fragment.activity.getResources().getString(R.string.live_order));
                holder.setTag2(R.id.goTV, "0");
                holder.setTextColor2(R.id.goTV, R.color.video_collection_bg);
                holder.setBackground2(R.id.goTV, Objects.requireNonNull(fragment.activity.getDrawable(R.drawable.video_live_go1)));
            }
        }
        else if (System.currentTimeMillis() / 1000L > data.trainStartDttm && System.currentTimeMillis() / 1000L <= data.trainEndDttm) {
            holder.setText2(R.id.titleTV, StringHelper.startBuilder("　　　  ").append(data.mainTitle).toString());
            ImageView imageView = (ImageView) holder.findViewById(R.id.lineIV);
            ImageUtils.loadImageSimple(fragment.activity, R.drawable.home_live, imageView);
            holder.setVisible(R.id.livell, true);
            holder.setVisible(R.id.livellOrder, false);
            holder.setVisible(R.id.livellEnd, false);
            holder.setText2(R.id.goTV, "进入");
            holder.setTag2(R.id.goTV, "2");
            holder.setTextColor2(R.id.goTV, R.color.video_live_go);
            holder.setBackground2(R.id.goTV, Objects.requireNonNull(fragment.activity.getDrawable(R.drawable.video_live_go)));
            holder.setTextColor2(R.id.timeTV, R.color.titleBlue);
            holder.setBackground2(R.id.llTimer, Objects.requireNonNull(fragment.activity.getDrawable(R.drawable.corners_2c68ff_r10)));
        }
        else if (System.currentTimeMillis() / 1000L >= data.trainEndDttm) {
            StringHelper.appendAndSetText(StringHelper.startBuilder("　　　"), data.mainTitle, holder, R.id.titleTV);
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
        // A fresh listener is attached on every bind and captures this row's holder and item, so a
        // recycled view never acts on the video it showed before.
        holder.setOnClickListener2(R.id.goTV, new VideoClickListener(this, holder, data));
        // isAppoint "1" shows the special-user label with visibility 0 (View.VISIBLE); any other
        // value hides it with 8 (View.GONE).
        if ("1".equals(data.isAppoint)) {
            holder.setVisibility2(R.id.tvSpecialUser, 0);
        } else {
            holder.setVisibility2(R.id.tvSpecialUser, 8);
        }
    }
}
