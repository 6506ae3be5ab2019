/*
 * A BiConsumer that adds each key/value pair it receives to the wrapped OkHttp form builder, so
 * passing it to Map.forEach turns a map into form fields.
 */
package app.util;

import java.util.function.BiConsumer;

public final class ValueStoreConsumer implements BiConsumer {
    public final okhttp3.FormBody.Builder store;

    public ValueStoreConsumer(okhttp3.FormBody.Builder store) {
        this.store = store;
    }

    @Override
    public void accept(Object key, Object value) {
        // Keys must be Strings or the cast fails. Values go through String.valueOf, so 3 becomes
        // "3" and null becomes "null".
        store.add((String) key, String.valueOf(value));
    }
}
