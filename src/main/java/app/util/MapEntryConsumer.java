/*
 * BiConsumer for Map.forEach that adds each entry to an OkHttp form body. Keys must be Strings,
 * and values are turned into text with String.valueOf, so a null value is sent as "null".
 */
package app.util;

import java.util.function.BiConsumer;

public final class MapEntryConsumer implements BiConsumer {

    public final okhttp3.FormBody.Builder builder;

    public MapEntryConsumer(final okhttp3.FormBody.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(final Object key, final Object value) {
        builder.add((String) key, String.valueOf(value));
    }

}
