/*
 * Applies a playback speed chosen from a speed list. It saves the speed under "video_speed" in
 * KeyValueStore.cache and asks the running MusicPlayService, if there is one, to apply it. It then
 * passes the speed to the popup's AmountCallback and dismisses the popup. Reaching the service and
 * the popup depends on casting PlayerProvider.controller to MusicPlayerController and the
 * adapter's listener to SpeedChangeListener.
 */
package app.ui.adapter;

import android.view.View;

import app.music.popup.SpeedChangeListener;
import app.music.popup.SpeedPopup;
import app.music.service.MusicPlayService;
import app.music.service.MusicPlayerController;
import app.music.service.PlayerProvider;
import app.stock.optional.AmountCallback;
import app.util.KeyValueStore;

import com.jd.jt2.app.bean.SpeedBean;

public final class SpeedClickListener implements View.OnClickListener {
    public final SpeedAdapter owner;
    public final SpeedBean speedBean;

    @Override
    public final void onClick(View view) {
        SpeedAdapter owner = this.owner;
        SpeedBean speedBean = this.speedBean;
        speedBean.getSpeed();
        // The speed is saved even when no service is running, so it is kept for later use.
        KeyValueStore.cache.encode("video_speed", speedBean.getSpeed());
        // PlayerProvider.controller must be a MusicPlayerController, or this cast throws.
        MusicPlayService service = ((MusicPlayerController) PlayerProvider.controller).service;
        if (service != null) service.applyPlaybackSpeed();

        // Without a listener the speed is still saved and applied, but the popup is neither
        // notified nor dismissed.
        SpeedAdapter.SpeedListener listener = owner.listener;
        if (listener != null) {
            double speed = speedBean.getSpeed();
            SpeedPopup popup = ((SpeedChangeListener) listener).popup;
            // The popup closes only when the view is non-null and a callback is set. With a null
            // callback the speed is saved and applied, but the popup stays open.
            if (view != null) {
                AmountCallback callback = popup.callback;
                if (callback != null) {
                    callback.onAmount(speed);
                    popup.dismiss();
                }
            }
        }
    }

    public SpeedClickListener(SpeedAdapter speedAdapter, SpeedBean speedBean) {
        this.owner = speedAdapter;
        this.speedBean = speedBean;
    }
}
