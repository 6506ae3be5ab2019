/*
 * Consumer that pairs a JSON reply with the paperId given when it was created. It wraps both in a
 * CheckCodeTask and hands that, with ReturnErrorLogger, to NetworkClient.checkMapResult. The id is
 * kept in a field because CheckCodeTask reports it rather than anything read from the reply.
 */
package app.renvavia.presenter;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.app.vu.shortVideo.renvavia.RenvaViaModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class JsonResultConsumer implements Consumer {
    public final RenvaViaModel model;
    public final String paperId;

    public JsonResultConsumer(RenvaViaModel renvaViaModel, String paperId) {
        this.model = renvaViaModel;
        this.paperId = paperId;
    }

    @Override
    public final void accept(Object obj) {
        RenvaViaModel renvaViaModel = this.model;
        String paperId = this.paperId;
        JSONObject json = (JSONObject) obj;
        Objects.requireNonNull(renvaViaModel);
        NetworkClient.checkMapResult(json, new CheckCodeTask(renvaViaModel, json, paperId), ReturnErrorLogger.INSTANCE);
    }
}
