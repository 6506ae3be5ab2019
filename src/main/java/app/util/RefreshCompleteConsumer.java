/*
 * Finishes a user refresh: runs the optional follow-up action, logs the end of the refresh and
 * clears the shared ApiClient.refreshing flag.
 */
package app.util;

import android.util.Log;

import app.common.task.Action;

import com.jd.jt2.app.bean.LoginResponseBean;

import io.reactivex.rxjava3.functions.Consumer;

public final class RefreshCompleteConsumer implements Consumer<LoginResponseBean.UserData> {
    public final Action callback;

    @Override
    public final void accept(LoginResponseBean.UserData user) {
        if (this.callback != null) {
            // If the callback throws, the log line and the flag reset below do not run.
            this.callback.run();
        }
        Log.e("--refresh", "--------end-------");
        ApiClient.refreshing = false;
    }

    public RefreshCompleteConsumer(Action callback) {
        this.callback = callback;
    }
}
