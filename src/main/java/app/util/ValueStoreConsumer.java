package app.util;

import java.util.function.BiConsumer;

public final class ValueStoreConsumer implements BiConsumer {
    public final s.w.a store;

    public ValueStoreConsumer(s.w.a store) {
        this.store = store;
    }

    /**
     * Keys must be Strings or the cast throws. Values are stored as text, so a null value becomes
     * "null".
     */
    @Override
    public void accept(Object key, Object value) {
        store.a((String) key, String.valueOf(value));
    }
}
