/*
 * Acts on a tap of a live row's button using the tag that LiveVideoAdapter.convert stored on it.
 * "2" opens the live stream and "3" hands the video to the fragment's toggleAppoint. For other
 * tags, a logged-out user is sent to login, and a logged-in user with tag "0" goes through the
 * reservation flow. The tag is read at tap time, so it reflects changes handleSubscribeResult made
 * after the row was bound.
 */
package app.home.taurus;

import android.view.View;

import app.ui.recycler.CommonViewHolder;
import app.util.AppApi;
import app.util2.AppUtils;
import app.util.JsonUtils;
import app.util.LoginHelper;
import app.util.ReminderManager;
import app.web.fragment.BaseFragment;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.VideoDataBean;

import java.util.HashMap;
import java.util.Objects;

public class VideoClickListener implements View.OnClickListener {
    public final LiveVideoAdapter adapter;
    public final CommonViewHolder holder;
    public final VideoDataBean data;

    public VideoClickListener(LiveVideoAdapter adapter, CommonViewHolder holder, VideoDataBean data) {
        this.adapter = adapter;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        String videoStatus = (String) holder.getTag2(R.id.goTV);
        if ("2".equals(videoStatus)) {
            BaseFragment fragment = adapter.fragment;
            String vId = data.infoId;
            String tagName = DalmeVikFragment.TAG;
            Objects.requireNonNull(fragment);
            HashMap mapParams = new HashMap<>();
            // The live jump passes the video's infoId, a "1" argument and a JSON extra built from
            // a map with taurusPrize set to "1".
            mapParams.put("taurusPrize", "1");
            AppUtils.jumpByLiveType(fragment.activity, vId, "1", JsonUtils.toJson(mapParams));
            return;
        }
        if ("3".equals(videoStatus)) {
            DalmeVikFragment fragment = adapter.fragment;
            VideoDataBean live = data;
            String tag = DalmeVikFragment.TAG;
            fragment.toggleAppoint(live);
            return;
        }
        // The login check comes after tags "2" and "3", so those two act without login while
        // reserving requires it.
        if (!LoginHelper.isLoggedIn()) {
            AppUtils.startActivityByClass(adapter.fragment.activity, LoginActivity.class);
        } else
        if ("0".equals(videoStatus)) {
            // A reminder already set at the same start time blocks a second reservation and shows
            // a repeat warning instead.
            if (ReminderManager.hasReminderAt(data.trainStartDttm)) {
                AppUtils.showToast(adapter.fragment.activity, adapter.fragment.activity.getString(R.string.live_order_repeat));
            } else if ("1".equals(data.isAppoint)) {
                VideoDataBean live = data;
                String vid = live.infoId;
                long startTime = live.trainStartDttm;
                long endTime = live.trainEndDttm;
                String name = live.mainTitle;
                AppApi.queryReservationStatus(vid, 5, "", startTime, endTime, name, new PlaybackResultHandler(this, holder));
            } else {
                VideoDataBean live = data;
                String vid = live.infoId;
                long startTime = live.trainStartDttm;
                long endTime = live.trainEndDttm;
                String name = live.mainTitle;
                AppApi.submitReservation(vid, 5, "", startTime, endTime, name, new PlaybackResultCallback(this, holder));
            }
        }
    }
}
