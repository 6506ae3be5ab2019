/*
 * Rx consumer that passes a result map to ApiClient.checkMapResult, with an InvitationCodeTask
 * holding the map and callback and ReturnErrorLogger as the failure handler.
 */
package app.util;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Map;

import app.stock.optional.ResultCallback;

public final class SettingsMapHandler implements Consumer {
    public final ResultCallback callback;

    public SettingsMapHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object result) {
        ResultCallback callback = this.callback;
        Map map = (Map) result;
        ApiClient.checkMapResult(map, new InvitationCodeTask(map, callback), ReturnErrorLogger.INSTANCE);
    }
}
