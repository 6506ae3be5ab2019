/*
 * Click handler for reserving a video-column live item. It checks, in order, the action-view tag,
 * the login state, an existing reminder and the bean's isAppoint flag. It then either toggles the
 * subscription, opens login, shows a toast, submits a reservation answered by
 * OptionSearchCallback, or queries the reservation status answered by VideoErrorCallback.
 */
package app.ui.list;

import android.view.View;

import app.util.AppApi;
import app.util.CommonUtils;
import app.util.LoginHelper;
import app.util.ReminderManager;

import cn.com.cs.app.R;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.VideoColumnTopBean;

import java.util.Objects;

// 预约/取消预约 点击事件
public final class VideoOrderClickListener implements View.OnClickListener {
    public final LiveNewsAdapter target;
    public final LiveNewsAdapter.LiveViewHolder holder;
    public final VideoColumnTopBean bean;

    @Override
    public final void onClick(View v) {
        LiveNewsAdapter adapter = target;
        LiveNewsAdapter.LiveViewHolder vh = holder;
        VideoColumnTopBean topBean = bean;
        Objects.requireNonNull(adapter);
        String tag = (String) vh.actionView.getTag();
        // This is checked before login, so tag "3" toggles the subscription even for signed-out
        // users.
        if ("3".equals(tag)) {
            adapter.toggleSubscribe(topBean);
        } else if (!LoginHelper.isLoggedIn()) {
            // Signed-out users go to LoginActivity with no extra bundle, and nothing is requested.
            CommonUtils.startActivityWithBundle(adapter.context, LoginActivity.class, null);
        } else if ("0".equals(tag)) {
            // An existing reminder at this start time only shows the repeat toast.
            if (ReminderManager.hasReminderAt(topBean.getTrainStartDttm())) {
                CommonUtils.showToast(adapter.context, adapter.context.getString(R.string.live_order_repeat));
            } else if (!"1".equals(topBean.getIsAppoint())) {
                AppApi.submitReservation(topBean.getInfoId(), 5, "", topBean.getTrainStartDttm(), topBean.getTrainEndDttm(), topBean.getMainTitle(), new OptionSearchCallback(adapter, vh));
            } else {
                AppApi.queryReservationStatus(topBean.getInfoId(), 5, "", topBean.getTrainStartDttm(), topBean.getTrainEndDttm(), topBean.getMainTitle(), new VideoErrorCallback(adapter, vh));
            }
        }
    }

    public VideoOrderClickListener(LiveNewsAdapter adapter, LiveNewsAdapter.LiveViewHolder vh, VideoColumnTopBean videoColumnTopBean) {
        this.target = adapter;
        this.holder = vh;
        this.bean = videoColumnTopBean;
    }
}
