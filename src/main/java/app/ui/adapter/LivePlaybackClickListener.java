/*
 * Decides what a tap on a live-playback row does. The user is sent to login unless the system
 * config switch allows unregistered viewing or they are logged in. An item flagged as
 * appointment-based triggers a status request whose response goes to an AppointStatusCallback. Any
 * other item jumps straight to the training screen by its training id and type.
 */
package app.ui.adapter;

import android.view.View;

import app.config.ApiUrls;
import app.util.AppApi;
import app.util2.AppUtils;
import app.util.IgnoreErrorConsumer;
import app.util.LoginHelper;
import app.util.MapCallbackConsumer;
import app.util.NetworkClient;

import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.LivePlayBackBean;
import com.jd.jt2.app.bean.SysConfigBodyBean;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public final class LivePlaybackClickListener implements View.OnClickListener {
    public final PlayBackAdapter owner;
    public final LivePlayBackBean playback;

    public LivePlaybackClickListener(PlayBackAdapter playBackAdapter, LivePlayBackBean livePlayBackBean) {
        this.owner = playBackAdapter;
        this.playback = livePlayBackBean;
    }

    @Override
    public final void onClick(View view) {
        PlayBackAdapter owner = this.owner;
        LivePlayBackBean playback = this.playback;
        Objects.requireNonNull(owner);
        // sysConfig may be null before the config has loaded; in that case only a logged-in user
        // gets past the check.
        SysConfigBodyBean sysConfig = ApiUrls.sysConfig;
        // Unregistered users may watch when the config switch allows it
        if (sysConfig != null && "1".equals(sysConfig.liveUnRegisterSwitch) || LoginHelper.isLoggedIn()) {
            if ("1".equals(playback.getIsAppoint())) {
                String relationTrainingId = playback.getRelationTrainingId();
                AppointStatusCallback callback = new AppointStatusCallback(owner, playback);
                String tag = AppApi.TAG;
                NetModel.RequestModel model = new NetModel.RequestModel().url(ApiUrls.APPOINT_STATUS_URL)
                        .addParam("infoId", relationTrainingId);
                // The request runs on the io scheduler and its result is delivered on the main
                // thread, where the callback can touch the owner's activity; errors go to
                // IgnoreErrorConsumer.
                NetworkClient.INSTANCE.request(model).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new MapCallbackConsumer(callback), IgnoreErrorConsumer.INSTANCE, Functions.EMPTY_ACTION);
            } else {
                AppUtils.jumpByActivityType(owner.activity, playback.getTrainingId(), playback.getTrainingType());
            }
        } else {
            AppUtils.startActivityByClass(owner.activity, LoginActivity.class);
        }
    }
}
