package app.ui.adapter;

import app.stock.optional.ResultCallback;
import app.util2.AppUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.LivePlayBackBean;

/**
 * Receives the appointment-status type of a replay: 1 opens the replay, any other type shows the
 * live permission message.
 */
public final class AppointStatusCallback implements ResultCallback {
    public final PlayBackAdapter owner;
    public final LivePlayBackBean playback;

    public AppointStatusCallback(PlayBackAdapter owner, LivePlayBackBean playback) {
        this.owner = owner;
        this.playback = playback;
    }

    @Override
    public final void onValueChanged(int now, int max, Object type) {
        if (Long.valueOf(1L).equals(type)) {
            AppUtils.jumpByActivityType(owner.activity, playback.getTrainingId(), playback.getTrainingType());
        } else {
            AppUtils.showToast(owner.activity, owner.activity.getString(R.string.live_permission));
        }
    }
}
