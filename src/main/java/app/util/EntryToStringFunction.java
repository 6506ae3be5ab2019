/*
 * Formats one map entry as "key=value"; the key must be a String or the cast throws, and a null
 * value prints as "null".
 */
package app.util;

import java.util.Map;
import java.util.function.Function;

public final class EntryToStringFunction implements Function {
    public static final EntryToStringFunction INSTANCE = new EntryToStringFunction();

    @Override
    public Object apply(Object entryObj) {
        Map.Entry entry = (Map.Entry) entryObj;
        String apiTag = ApiClient.TAG;
        return ((String) entry.getKey()) + "=" + entry.getValue();
    }
}
