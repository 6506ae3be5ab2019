package app.util;

import java.util.Map;

public final class ParamsMapHandler implements m.a.u.f.c_2 {
    public static final ParamsMapHandler instance = new ParamsMapHandler();

    @Override
    public final void accept(Object obj) {
        Map map = (Map) obj;
        String tag = AppApi.TAG;
        ApiClient.checkMapResult(map, NoOpTask.INSTANCE, ReturnErrorLogger.instance);
    }
}
