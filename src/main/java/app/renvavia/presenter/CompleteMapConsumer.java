/*
 * Consumer for a Map reply whose follow-up is a CompleteTask that refreshes the view. It hands the
 * map, the task and ReturnErrorLogger to NetworkClient.checkMapResult.
 */
package app.renvavia.presenter;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger;

import com.jd.jt2.app.vu.shortVideo.renvavia.RenvaViaModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;
import java.util.Objects;

public final class CompleteMapConsumer implements Consumer {
    public final RenvaViaModel model;

    public CompleteMapConsumer(RenvaViaModel renvaViaModel) {
        this.model = renvaViaModel;
    }

    @Override
    public final void accept(Object obj) {
        RenvaViaModel renvaViaModel = this.model;
        Map map = (Map) obj;
        // A null model fails here, before the task is built.
        Objects.requireNonNull(renvaViaModel);
        NetworkClient.checkMapResult(map, new CompleteTask(renvaViaModel), ReturnErrorLogger.INSTANCE);
    }
}
