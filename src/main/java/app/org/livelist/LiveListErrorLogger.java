/*
 * Error callback that writes a failed live list request's throwable to the Android error log under
 * the model's tag, with its message and stack trace.
 */
package app.org.livelist;

import android.util.Log;

import app.util.NetworkClient;

import com.jd.jt2.app.vu.homevideo.org.orglivelist.OrgLiveListModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class LiveListErrorLogger implements Consumer {
    public final OrgLiveListModel model;

    public LiveListErrorLogger(OrgLiveListModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        // The argument must be a Throwable; any other object fails this cast.
        Throwable throwable = (Throwable) obj;
        String tag = model.tag;
        String networkTag = NetworkClient.TAG;
        Log.e(tag, throwable.getMessage(), throwable);
    }
}
