/*
 * Observes the all_refresh channel that BaseActivity.observeGlobalEvents registers it on and
 * reacts only to CHANGE_MODE events; for those it fetches the top activity from AppApplication and
 * compares its simple class name with the owning activity's.
 */
package app.activity.events;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.common.event.NativeCommand;

import com.jd.jt2.AppApplication;
import com.jd.jt2.lib.model.EventData;

/**
 * 监听 CHANGE_MODE 事件
 */
public final class ChangeModeObserver implements Observer {
    public final BaseActivity activity;

    public ChangeModeObserver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity self = this.activity;
        EventData eventData = (EventData) obj;

        if (eventData.what == NativeCommand.CHANGE_MODE) {
            self.getClass().getSimpleName();
            // getTopActivity must return non-null here, as its class is read directly.
            Activity topActivity = AppApplication.getTopActivity();
            self.getClass().getSimpleName().equals(topActivity.getClass().getSimpleName());
        }
    }
}
