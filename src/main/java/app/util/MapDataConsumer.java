package app.util;

import java.util.Map;

import app.stock.optional.ResultCallback;
import m.a.u.f.c_2;

public final class MapDataConsumer implements c_2 {

    public final ResultCallback listener;

    public MapDataConsumer(ResultCallback callback) { listener = callback; }
    @Override public void accept(Object o) {
        ResultCallback listener = this.listener;
        Map<?,?> map = (Map<?,?>) o;
        // The cast throws for non-Map input. PopupRunnable gets the listener for the success path.
        ApiClient.checkMapResult(map, new PopupRunnable(listener), ReturnErrorLogger.INSTANCE);
    }
}
