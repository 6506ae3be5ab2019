package app.util;

import java.util.function.BiConsumer;

public final class MapEntryConsumer implements BiConsumer {

    public final s.w.a builder;

    public MapEntryConsumer(final s.w.a builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(final Object obj, final Object obj2) {
        // Values go through String.valueOf, so a null value is added as "null".
        builder.a((String) obj, String.valueOf(obj2));
    }

}
