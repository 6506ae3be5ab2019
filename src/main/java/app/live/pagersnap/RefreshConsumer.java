/*
 * Hands a refresh reply map to ApiClient.checkMapResult. It passes along a RefreshTask, whose run
 * clears the thumbs-up cache, and the shared ReturnErrorLogger instance.
 */
package app.live.pagersnap;

import app.util.ApiClient;
import app.util.ReturnErrorLogger;

import com.jd.jt2.app.vu.pagersnap.live.PagerSnapLiveModel;

import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;

public final class RefreshConsumer implements Consumer
{
    public final PagerSnapLiveModel model;

    public RefreshConsumer(PagerSnapLiveModel model)
    {
        this.model = model;
    }

    @Override
    public final void accept(Object obj)
    {
        Map result = (Map) obj;
        LivePagerPresenter presenter = model.presenter;
        ApiClient.checkMapResult(result, new RefreshTask(presenter), ReturnErrorLogger.INSTANCE);
    }
}
