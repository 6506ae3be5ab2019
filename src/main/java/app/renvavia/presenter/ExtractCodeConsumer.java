/*
 * Consumer for a JSON reply that carries a code. It builds an ExtractCodeTask over the same JSON
 * and passes JSON, task and ReturnErrorLogger to NetworkClient.checkMapResult. Unlike
 * JsonResultConsumer it keeps no paperId, because the task takes the id from the reply itself.
 */
package app.renvavia.presenter;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.app.vu.shortVideo.renvavia.RenvaViaModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class ExtractCodeConsumer implements Consumer {
    public final RenvaViaModel model;

    public ExtractCodeConsumer(RenvaViaModel renvaViaModel) {
        this.model = renvaViaModel;
    }

    @Override
    public final void accept(Object obj) {
        RenvaViaModel renvaViaModel = this.model;
        JSONObject json = (JSONObject) obj;
        Objects.requireNonNull(renvaViaModel);
        NetworkClient.checkMapResult(json, new ExtractCodeTask(renvaViaModel, json), ReturnErrorLogger.INSTANCE);
    }
}
