package app.myfollow.column;

import android.util.Log;

import com.jd.jt2.app.vu.myfollow.column.FollowColumnModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Logs the failure under the model's tag and, on the view's thread, steps a later page back, so the
 * next load-more asks for the failed page again.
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
        FollowColumnFragment view = (FollowColumnFragment) model.presenter.view;
        if (view != null) {
            view.handler.post(() -> {
                if (view.pageNum > 1) {
                    view.pageNum--;
                }
            });
        }
    }
}
