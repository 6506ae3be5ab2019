/*
 * Handles a click on a live row's action control, choosing the action from the type string stored
 * in the holder's tag for R.id.goTV. Type "2" opens the institution's video and type "3" delegates
 * to the owner's toggleAppoint, with no login check here. Every other type first sends logged-out
 * users to LoginActivity. Type "0" then refuses a second reminder at the same start time, and
 * otherwise queries or submits a reservation depending on whether isAppoint is "1". Other types do
 * nothing further.
 */
package app.institutional.detail;

import android.view.View;

import app.ui.recycler.CommonViewHolder;
import app.util.AppApi;
import app.util2.AppUtils;
import app.util.LoginHelper;
import app.util.ReminderManager;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.VideoDataBean;

public class VideoClickListener implements View.OnClickListener {

    public final VideoLiveAdapter adapter;
    public final CommonViewHolder holder;
    public final VideoDataBean video;
    public final int position;

    public VideoClickListener(VideoLiveAdapter adapter, CommonViewHolder holder, VideoDataBean video, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.video = video;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The tag is read at click time, not when the listener was created, so it reflects the
        // holder's current state.
        String type = (String) holder.getTag2(R.id.goTV);
        if ("2".equals(type)) {
            adapter.owner.openOrgVideo(video.infoId, adapter.owner.orgCode);
        } else if ("3".equals(type)) {
            adapter.owner.toggleAppoint(video);
        } else {
            if (!LoginHelper.isLoggedIn()) {
                AppUtils.startActivityWithBundle(adapter.owner.context, LoginActivity.class, null);
                return;
            }
            if ("0".equals(type)) {
                if (ReminderManager.hasReminderAt(video.trainStartDttm)) {
                    AppUtils.showToast(adapter.owner.context, adapter.owner.context.getString(R.string.live_order_repeat));
                    return;
                }
                if ("1".equals(video.isAppoint)) {
                    AppApi.queryReservationStatus(video.infoId, 5, "", video.trainStartDttm, video.trainEndDttm, video.mainTitle, new TagSelectCallback(this, holder, position));
                } else {
                    AppApi.submitReservation(video.infoId, 5, "", video.trainStartDttm, video.trainEndDttm, video.mainTitle, new TagSelectCallbackB(this, holder, position));
                }
            }
        }
    }
}
