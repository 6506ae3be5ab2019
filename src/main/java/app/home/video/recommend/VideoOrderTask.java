/*
 * Acts on the response to an action on the live at host.currentIndex. A code other than "1" shows
 * an error toast and stops. Otherwise the tag of goTV inside host.unusedView picks the step: "2"
 * opens the video pager, "3" hands the live to the fragment, other tags need login, and "0" sets
 * up a reservation.
 */
package app.home.video.recommend;

import app.util.AppApi;
import app.util2.AppUtils;
import app.util.LoginHelper;
import app.util.ReminderManager;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.PagerSnapActivity;
import com.jd.jt2.app.bean.BaseResponseBean;
import com.jd.jt2.app.bean.VideoDataBean;

public final class VideoOrderTask implements Runnable {

    public final VideoRecommendFragment host;
    public final BaseResponseBean response;

    public VideoOrderTask(VideoRecommendFragment host, BaseResponseBean response) {
        this.host = host;
        this.response = response;
    }

    @Override
    public final void run() {
        VideoRecommendFragment host = this.host;
        BaseResponseBean response = this.response;
        if (!"1".equals(response.getCode())) {
            AppUtils.showToast(host.requireContext(), host.getString(R.string.live_show_error));
            return;
        }
        // A null tag matches no case, so a logged-in user gets no action.
        String type = (String) host.unusedView.findViewById(R.id.goTV).getTag();
        VideoDataBean live = host.visibleLiveList.get(host.currentIndex);

        if ("2".equals(type)) {
            PagerSnapActivity.Companion.launch(host.requireActivity(), "1", live.infoId);
        } else if ("3".equals(type)) {
            host.onLiveItemClick(live);
        } else if (!LoginHelper.isLoggedIn()) {
            AppUtils.startActivityByClass(host.activity, LoginActivity.class);
        } else if ("0".equals(type)) {
            // An existing reminder at the start time shows a repeat toast. Otherwise an already
            // appointed live is queried and any other live is submitted, and both calls answer
            // through callbacks that call host.onLiveOrdered.
            if (ReminderManager.hasReminderAt(live.trainStartDttm)) {
                AppUtils.showToast(host.activity, host.activity.getString(R.string.live_order_repeat));
            } else if ("1".equals(live.isAppoint)) {
                AppApi.queryReservationStatus(live.infoId, 5, "", live.trainStartDttm, live.trainEndDttm, live.mainTitle, new VideoPlayCallback(host));
            } else {
                AppApi.submitReservation(live.infoId, 5, "", live.trainStartDttm, live.trainEndDttm, live.mainTitle, new ReplayCallback(host));
            }
        }
    }
}
