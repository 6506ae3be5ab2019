package app.live.pagersnap;

import android.util.Log;

import com.jd.jt2.app.vu.pagersnap.live.PagerSnapLiveModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Logs a stream error with its stack trace under the model's tag, and lets the page that failed
 * be asked for again.
 */
public final class ErrorConsumer implements Consumer
{
    public final PagerSnapLiveModel model;

    public ErrorConsumer(PagerSnapLiveModel model)
    {
        this.model = model;
    }

    @Override
    public final void accept(Object obj)
    {
        PagerSnapLiveModel model = this.model;
        Throwable e = (Throwable) obj;
        Log.e(model.tag, e.getMessage(), e);
        // A failed page is asked for again on the next swipe.
        if (model.presenter.view instanceof PagerSnapLiveFragment) {
            PagerSnapLiveFragment fragment = (PagerSnapLiveFragment) model.presenter.view;
            fragment.messageHandler.post(() -> fragment.pageLoading = false);
        }
    }
}
