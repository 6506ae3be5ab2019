/*
 * Routes a tap on a waterfall video item. For training type "1" whose end time has passed, the
 * user must be logged in. isAppoint then chooses between querying the info status, whose result
 * reaches handlePlayback through ReservationListener, and loading the detail through
 * ItemCallbackListener. Other items jump straight to the video, or to the live view with an
 * organisation payload when the adapter has a groupId.
 */
package app.ui.adapter;

import android.view.View;

import app.util.AppApi;
import app.util.CommonUtils;
import app.util.JsonUtils;
import app.util.LoginHelper;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.VideoFindBean;

import java.util.HashMap;

public final class VideoFindClickListener implements View.OnClickListener {
    public final VideoFindBean bean;
    public final WaterfallAdapter adapter;

    public VideoFindClickListener(WaterfallAdapter waterfallAdapter, VideoFindBean videoFindBean) {
        this.adapter = waterfallAdapter;
        this.bean = videoFindBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long trainEndDttm = this.bean.getTrainEndDttm();
        String isAppoint = this.bean.getIsAppoint();
        // The end time is compared with seconds since the epoch, so getTrainEndDttm() is in
        // seconds, and an end equal to the current second already counts as passed.
        if ("1".equals(this.bean.getTrainingType()) && System.currentTimeMillis() / 1000 >= trainEndDttm) {
            if (!LoginHelper.isLoggedIn()) {
                CommonUtils.startActivityWithBundle(this.adapter.context, LoginActivity.class, null);
            } else if ("1".equals(isAppoint)) {
                AppApi.queryInfoStatus(this.bean.getInfoId(), new ReservationListener(this.adapter));
            } else {
                AppApi.loadInfoDetail(this.bean.getInfoId(), new ItemCallbackListener(this.adapter));
            }
        } else if (CommonUtils.isEmptyStr(this.adapter.groupId)) {
            CommonUtils.jumpByVideoType(this.adapter.context, this.bean.getInfoId(), this.bean.getTrainingType());
        } else {
            // The payload is JSON with isOrg set to true and orgCode taken from the adapter's
            // groupName.
            HashMap hashMap = new HashMap();
            hashMap.put("isOrg", Boolean.TRUE);
            hashMap.put("orgCode", this.adapter.groupName);
            CommonUtils.jumpByLiveType(this.adapter.context, this.bean.getInfoId(), this.bean.getTrainingType(), JsonUtils.toJson(hashMap));
        }
    }
}
