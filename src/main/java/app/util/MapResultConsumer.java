package app.util;

import m.a.u.f.c_2;

import java.util.Map;

public final class MapResultConsumer implements c_2 {

    public static final MapResultConsumer INSTANCE = new MapResultConsumer();

    @Override
    public final void accept(final Object obj) {
        String tag = RequestHelper.TAG;
        // The result must be a Map; any other type throws ClassCastException here.
        ApiClient.checkMapResult((Map) obj, NoOpTask.INSTANCE, ReturnErrorLogger.INSTANCE);
    }

}
