/*
 * Loads stock list pages, and the detail of a single item by voice id, from the base API for the
 * detail presenter. loadStockDetail starts two separate requests: the detail by id, and its thumb
 * status. When asked, it also starts a list page request. Each result goes to its own consumer,
 * built with this model, and every failure goes to the one shared error consumer. Every chain
 * subscribes on the IO thread and applies no observeOn.
 */
package com.jd.jt2.app.vu.music;

import app.music.detail.DetailErrorConsumer;
import app.music.detail.DetailResponseConsumer;
import app.music.detail.ListResponseConsumer;
import app.music.detail.DetailWithFlagConsumer;
import app.music.detail.DetailPresenter;
import app.util.ApiClient;
import app.util.JsonParseFunction2;
import app.net.StringHelper;

import com.jd.jt2.app.bean.MusicDetailDataResponseBean;
import com.jd.jt2.app.bean.MusicDetailListResponseBean;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.functions.Consumer;

public class MusicDetailModel extends BaseModel<DetailPresenter> {

    /**
     * Built once per model and shared by all three requests, so every failure reaches the same
     * handler.
     */
    public final Consumer<Throwable> errorConsumer = new DetailErrorConsumer(this);
    public MusicDetailModel(DetailPresenter presenter){
        this.presenter=presenter;
    }
    /**
     * i is sent as pageNum and pageSize is sent unchanged, together with a fixed funcCode. The
     * mapped page goes to ListResponseConsumer.
     */
    public void loadStockList(int i,int pageSize){
        StringHelper.queryWithMapper(MusicDetailListResponseBean.class, ApiClient.INSTANCE, StringHelper.setRequestUrl(new StringBuilder(),app.config.ApiUrls.baseUrl,"/customer/app/stockDetail/getStockList",new NetModel.RequestModel())
                        .addParam("funcCode", "100001001")
                        .addParam("pageSize",pageSize)
                        .addParam("pageNum", i), null)
                .subscribeOn(Schedulers.io())
                .subscribe(new ListResponseConsumer(this), errorConsumer, Functions.EMPTY_ACTION);

    }
    /**
     * load goes to DetailWithFlagConsumer and also decides whether a list page is fetched. When it
     * is, storkListSize becomes the page number; for example, 2 with pageSize 10 requests pageNum
     * 2 with pageSize 10.
     */
    public void loadStockDetail(String voiceId, boolean load,int storkListSize,int pageSize){

        StringHelper.queryWithMapper(MusicDetailDataResponseBean.class, ApiClient.INSTANCE, StringHelper.setRequestUrl(new StringBuilder(), app.config.ApiUrls.baseUrl,"/customer/app/stockDetail/getStockDetailById",new NetModel.RequestModel())
                        .addParam("voiceId", voiceId), null)
                .subscribeOn(Schedulers.io())
                .subscribe(new DetailWithFlagConsumer(this,load), this.errorConsumer, Functions.EMPTY_ACTION);
        // Parsed by JsonParseFunction2 into the same detail bean type as the detail request.
        // status is always "1", and the voice id is sent as thumbupObjectId.
        ApiClient.INSTANCE.requestWith(new NetModel.RequestModel()
                .url(app.config.ApiUrls.baseUrl + "/customer/app/stockDetail/queryThumbStauts")
                        .addParam("thumbupObjectId", voiceId)
                        .addParam("status", "1")
                , new JsonParseFunction2(MusicDetailDataResponseBean.class), null)
                .subscribeOn(Schedulers.io())
                .subscribe(new DetailResponseConsumer(this), errorConsumer, Functions.EMPTY_ACTION);
        // None of the requests waits for the others, so their consumers can be called in any
        // order.
        if (load)
            loadStockList(storkListSize,pageSize);
    }

}
