/*
 * Requests the home screen data over the network and hands the outcome to consumer objects that
 * each hold this model. requestHomeData builds a request carrying a fixed function code and the
 * cached token. It runs the request on the io scheduler and delivers success or failure on the
 * Android main thread.
 */
package com.jd.jt2.app.fzz.home;

import app.home.HomeChannelConsumer;
import app.home.HomeErrorLogConsumer;
import app.home.HomeLoadErrorConsumer;
import app.home.HomePresenter;
import app.config.ApiUrls;
import app.util.ApiClient;
import app.util.KeyValueStore;

import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.functions.Consumer;

public class HomeFgModel extends BaseModel<HomePresenter> {
    /**
     * Shared error handler built with a reference to this model; field initializers run before the
     * constructor body, so presenter is still unset when it is created.
     */
    public final Consumer<Throwable> onError = new HomeErrorLogConsumer(this);

    public HomeFgModel(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public void requestHomeData() {
        NetModel.RequestModel model = new NetModel.RequestModel()
                .url(ApiUrls.homeUrl).addParam("funcCode", "004")
                .addParam("token", KeyValueStore.cache.decodeString("token", ""));
        // Success goes to HomeChannelConsumer, failure to HomeLoadErrorConsumer, and completion
        // runs the empty action.
        ApiClient.INSTANCE.requestJson(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new HomeChannelConsumer(this), new HomeLoadErrorConsumer(this), Functions.EMPTY_ACTION);
    }

}
