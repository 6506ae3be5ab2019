package app.util;

import m.a.u.f.c_2;

import java.util.Map;

public final class SaveResultConsumer implements c_2 {

    public static final SaveResultConsumer INSTANCE = new SaveResultConsumer();

    @Override
    public final void accept(final Object obj) {
        String tag = RequestHelper.TAG;
        // Same check as MapResultConsumer.
        ApiClient.checkMapResult((Map) obj, NoOpTask.INSTANCE, ReturnErrorLogger.INSTANCE);
    }

}
