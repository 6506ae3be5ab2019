/*
 * Consumer for a Map reply whose follow-up is a PresenterPlayTask built for the model's presenter.
 * Map, task and ReturnErrorLogger all go to NetworkClient.checkMapResult.
 */
package app.renvavia.presenter;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger;

import com.jd.jt2.app.vu.shortVideo.renvavia.RenvaViaModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

public final class PlayMapConsumer implements Consumer {
    public final RenvaViaModel model;

    public PlayMapConsumer(RenvaViaModel renvaViaModel) {
        this.model = renvaViaModel;
    }

    @Override
    public final void accept(Object obj) {
        RenvaViaModel renvaViaModel = this.model;
        Map map = (Map) obj;
        RenvaViaPresenter presenter = renvaViaModel.presenter;
        NetworkClient.checkMapResult(map, new PresenterPlayTask(presenter), ReturnErrorLogger.INSTANCE);
    }
}
