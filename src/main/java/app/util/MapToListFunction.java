/*
 * Converts a map into a list of "key=value" strings via EntryToStringFunction, in the map's own
 * entry order; an empty map yields an empty list.
 */
package app.util;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class MapToListFunction implements Function {
    public static final MapToListFunction INSTANCE = new MapToListFunction();

    @Override
    public Object apply(Object map) {
        String tag = ApiClient.TAG;
        return ((Map) map).entrySet().stream()
                .map(EntryToStringFunction.INSTANCE)
                .collect(Collectors.toList());
    }
}
