package app.live.pagersnap;

import app.util.ApiClient;
import app.util.ReturnErrorLogger;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.app.vu.pagersnap.live.PagerSnapLiveModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ReplyConsumer implements Consumer
{
    public final PagerSnapLiveModel model;
    public final String infoId;

    public ReplyConsumer(PagerSnapLiveModel model, String infoId)
    {
        this.model = model;
        this.infoId = infoId;
    }

    @Override
    public final void accept(Object obj)
    {
        JSONObject json = (JSONObject) obj;
        // The same JSON object is both handed to checkMapResult and read by ReplyTask for its code.
        ApiClient.checkMapResult(json, new ReplyTask(model, json, infoId), ReturnErrorLogger.INSTANCE);
    }
}
