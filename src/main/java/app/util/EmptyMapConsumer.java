/*
 * Takes a Map<String, Object> result from an RxJava stream and does nothing with it, leaving the
 * data unused.
 */
package app.util;

import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;

public final class EmptyMapConsumer implements Consumer<Map<String, Object>> {
    public static final EmptyMapConsumer INSTANCE = new EmptyMapConsumer();

    @Override
    public final void accept(Map<String, Object> data) {
        String tag = BuriedPointLogger.TAG;
    }
}
