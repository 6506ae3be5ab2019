/*
 * Shared consumer that passes each received map to ApiClient.checkMapResult, with NoOpTask and
 * ReturnErrorLogger as the two handlers.
 */
package app.util;

import io.reactivex.rxjava3.functions.Consumer;
import java.util.Map;

public final class ParamsMapHandler implements Consumer {
    public static final ParamsMapHandler instance = new ParamsMapHandler();

    @Override
    public final void accept(Object obj) {
        Map map = (Map) obj;
        String tag = AppApi.TAG;
        ApiClient.checkMapResult(map, NoOpTask.INSTANCE, ReturnErrorLogger.instance);
    }
}
