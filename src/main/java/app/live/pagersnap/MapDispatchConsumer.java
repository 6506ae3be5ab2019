package app.live.pagersnap;

import app.util.ApiClient;
import app.util.ReturnErrorLogger;

import com.jd.jt2.app.vu.pagersnap.live.PagerSnapLiveModel;

import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;

public final class MapDispatchConsumer implements Consumer
{
    public final PagerSnapLiveModel model;
    public final String infoId;

    public MapDispatchConsumer(PagerSnapLiveModel model, String infoId)
    {
        this.model = model;
        this.infoId = infoId;
    }

    @Override
    public final void accept(Object obj)
    {
        Map result = (Map) obj;
        // The same Map is both handed to checkMapResult and read by TypeUpdateTask for its type.
        ApiClient.checkMapResult(result, new TypeUpdateTask(model, result, infoId), ReturnErrorLogger.INSTANCE);
    }
}
