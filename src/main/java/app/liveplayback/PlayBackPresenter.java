/*
 * Fetches one page of live playback records for an organisation code and routes the mapped result
 * to ResponseConsumer or to the model's errorConsumer.
 */
package app.liveplayback;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.NetworkClient;

import com.jd.jt2.app.bean.LivePlayBackResponseBean;
import com.jd.jt2.app.vu.liveplayback.LivePlayBackModel;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class PlayBackPresenter extends BasePresenter<PlayBackView, LivePlayBackModel> {

    public void requestPage(int page, int pageSize, String orgCode) {
        // Does nothing without a model; LivePlayBackView creates one before its first request.
        if (model != null) {
            LivePlayBackModel playBackModel = model;
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.LIVE_PLAY_BACK_URL)
                    .addParam("orgCode", orgCode)
                    .addParam("pageNum", page).addParam("pageSize", pageSize);
            // The query is mapped to LivePlayBackResponseBean and subscribed on the io scheduler,
            // so the network call leaves the calling thread; completion runs an empty action.
            StringHelper.queryWithMapper(LivePlayBackResponseBean.class, NetworkClient.INSTANCE, requestModel, null)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ResponseConsumer(playBackModel), playBackModel.errorConsumer, Functions.EMPTY_ACTION);
        }
    }
}
