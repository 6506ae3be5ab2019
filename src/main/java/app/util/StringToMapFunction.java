/*
 * java.util.function.Function singleton that parses a JSON string into a Map through
 * JsonUtils.fromJson with the MAP_OBJECT_TYPE token.
 */
package app.util;

import java.util.Map;
import java.util.function.Function;

public final class StringToMapFunction implements Function {
    public static final StringToMapFunction instance = new StringToMapFunction();

    @Override 
    public final Object apply(Object object) {
        String json = (String) object;
        String apiTag = ApiClient.TAG;
        return (Map) JsonUtils.fromJson(json, JsonUtils.MAP_OBJECT_TYPE);
    }
}
