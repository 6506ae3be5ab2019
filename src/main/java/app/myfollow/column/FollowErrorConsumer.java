package app.myfollow.column;

import android.util.Log;

import com.jd.jt2.app.vu.myfollow.column.FollowColumnModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Only logs the failure under the model's tag; nothing else reacts to the error here.
 */
public final class FollowErrorConsumer implements Consumer {
    public final FollowColumnModel model;

    public FollowErrorConsumer(FollowColumnModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        onError(model,  (Throwable) o);
    }

    private void onError(FollowColumnModel model, Throwable e) {
        Log.e(model.tag, e.getMessage(), e);
    }
}
