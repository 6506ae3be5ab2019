package app.util;

import java.util.Map;

import app.stock.optional.ResultCallback;
import m.a.u.f.c_2;

public final class MapListConsumer implements c_2 {

    public final ResultCallback resultCallback;

    public MapListConsumer(ResultCallback callback) { this.resultCallback = callback; }

    @Override
    public void accept(Object mapObj) {
        ResultCallback callback = this.resultCallback;
        Map<?, ?> map = (Map<?, ?>) mapObj;
        // The cast throws for non-Map input. The same map goes both to the check and to
        // InfoIdCallbackRunnable.
        ApiClient.checkMapResult(
          map,
          new InfoIdCallbackRunnable(map, callback),
          ReturnErrorLogger.INSTANCE);
    }
}
