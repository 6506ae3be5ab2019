/*
 * Receives the result of an access check for one live replay, then either opens the training or
 * shows a toast saying the replay is only for specific users.
 */
package app.ui.adapter;

import app.stock.optional.ResultCallback;
import app.util.CommonUtils;

import com.jd.jt2.app.bean.LivePlayBackBean;

public final class LivePlayBackClickListener implements ResultCallback {
    public final LivePlayBackBean bean;
    public final PlayBackAdapter presenter;

    @Override // app.stock.optional.ResultCallback
    public final void onValueChanged(int now, int max, Object value) {
        PlayBackAdapter playBackAdapter = this.presenter;
        LivePlayBackBean livePlayBackBean = this.bean;
        // The value must be a Long: any other type fails the cast and null fails unboxing. Only 1
        // opens the training, and any other number shows the toast.
        Long l = (Long) value;
        if (l.longValue() == 1) {
            CommonUtils.jumpByActivityType(playBackAdapter.activity, livePlayBackBean.getTrainingId(), livePlayBackBean.getTrainingType());
        } else {
            CommonUtils.showToast(playBackAdapter.context, "本次直播回放仅针对特定用户");
        }
    }

    public LivePlayBackClickListener(PlayBackAdapter playBackAdapter, LivePlayBackBean livePlayBackBean) {
        this.presenter = playBackAdapter;
        this.bean = livePlayBackBean;
    }
}
