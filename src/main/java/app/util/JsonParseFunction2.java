/*
 * Maps each incoming JSON string to an instance of the stored class through JsonUtils.fromJson. A
 * non-String input throws ClassCastException.
 */
package app.util;

import java.util.function.Function;

public final class JsonParseFunction2 implements Function {
    public final Class classOfT;

    public JsonParseFunction2(Class classOfT) {
        this.classOfT = classOfT;
    }

    @Override
    public final Object apply(Object o) {
        return JsonUtils.fromJson((String) o, this.classOfT);
    }
}
