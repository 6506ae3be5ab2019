/*
 * Feeds every entry of a parameter map to a new ValueStoreConsumer wrapping the given
 * FormBody.Builder; every call shares that one builder.
 */
package app.util;

import java.util.Map;
import java.util.function.Consumer;

public final class ParamMapConsumer implements Consumer<Map<String, Object>> {
    public final okhttp3.FormBody.Builder target;

    public ParamMapConsumer(okhttp3.FormBody.Builder target) {
        this.target = target;
    }

    @Override
    public void accept(Map<String, Object> param) {
        param.forEach(new ValueStoreConsumer(target));
    }
}
