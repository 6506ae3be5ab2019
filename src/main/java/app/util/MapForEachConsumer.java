/*
 * Feeds every entry of a map to a new MapEntryConsumer wrapping the given FormBody.Builder; every
 * call shares that one builder.
 */
package app.util;

import java.util.Map;
import java.util.function.Consumer;

public final class MapForEachConsumer implements Consumer<Map<String, Object>> {
    public final okhttp3.FormBody.Builder target;

    public MapForEachConsumer(okhttp3.FormBody.Builder target) {
        this.target = target;
    }

    @Override
    public void accept(Map<String, Object> response) {
        response.forEach(new MapEntryConsumer(target));
    }
}
