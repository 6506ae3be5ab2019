package app.util;

import java.util.Map;

import m.a.u.f.c_2;

/**
 * Ignores every map it receives.
 */
public final class EmptyMapConsumer implements c_2<Map<String, Object>> {
    public static final EmptyMapConsumer INSTANCE = new EmptyMapConsumer();

    @Override
    public final void accept(Map<String, Object> data) {
        String tag = BuriedPointLogger.TAG;
    }
}
