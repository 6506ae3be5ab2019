/*
 * Parses a JSON string into the type captured by the given Gson TypeToken by delegating to
 * JsonUtils.fromJson; the input must be a String or the cast throws ClassCastException.
 */
package app.util;

import com.google.gson.reflect.TypeToken;

import java.util.function.Function;

public final class JsonParseFunction implements Function {
    public final TypeToken typeToken;

    public JsonParseFunction(TypeToken typeToken) {
        this.typeToken = typeToken;
    }

    @Override
    public final Object apply(Object jsonStr) {
        return JsonUtils.fromJson((String) jsonStr, typeToken.getType());
    }
}
