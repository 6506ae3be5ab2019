/*
 * Issues the two network requests for the interaction screen: the banner list and one page of the
 * feed. Each reads the token from KeyValueStore, defaulting to an empty string, and adds it as a
 * parameter. The request runs on the io scheduler, and results and errors are handed on the main
 * thread to consumers built around the model. Both methods do nothing while model is null.
 */
package app.hudong.feed;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.util.KeyValueStore;
import app.util.NetworkClient;

import com.jd.jt2.app.fzz.hudong.HuDongFgModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class HuDongPresenter extends BasePresenter<HuDongView, HuDongFgModel> {

    @Override
    public HuDongFgModel createModel() {
        // The model receives this presenter, linking the two.
        return new HuDongFgModel(this);
    }

    public void loadBanner() {
        if (model != null) {
            HuDongFgModel huDongModel = model;
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.HUDONG_BANNER_URL)
                    .addParam("token", KeyValueStore.cache.decodeString("token", ""));
            NetworkClient.INSTANCE.requestJson(requestModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new BannerConsumer(huDongModel), new BannerErrorConsumer(huDongModel), Functions.EMPTY_ACTION);
        }
    }

    /**
     * pageNum is forwarded unchanged, and pageSize is fixed at 10 items per request.
     */
    public void loadList(int pageNum) {
        if (model != null) {
            HuDongFgModel huDongModel = model;
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.HUDONG_LIST_URL)
                    .addParam("pageNum", pageNum)
                    .addParam("pageSize", 10)
                    .addParam("token", KeyValueStore.cache.decodeString("token", ""));
            // Success goes to HuDongListConsumer and failure to HuDongErrorConsumer; completion
            // runs an empty action.
            NetworkClient.INSTANCE.requestJson(requestModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new HuDongListConsumer(huDongModel), new HuDongErrorConsumer(huDongModel), Functions.EMPTY_ACTION);
        }
    }
}
