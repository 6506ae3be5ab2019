/*
 * Parses a JSON string into a map with the shared Gson and returns JSON that wraps it as
 * {"params": map}.
 */
package app.util;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Returns the params in JSON
 * */
public final class ParamsFunction implements Function {
    public static final ParamsFunction INSTANCE = new ParamsFunction();

    @Override
    public Object apply(Object obj) {
        String node = (String) obj;
        MMKV mmkv = AppConfig.cache;
        // Unlike JsonUtils.fromJson, a parse error here is not caught and propagates to the
        // caller.
        Map<String, Object> params = JsonUtils.gson.fromJson(node, JsonUtils.MAP_OBJECT_TYPE);
        Map<String, Object> resultMap = new HashMap<String, Object>(4);
        // Input that parses to null, such as an empty string, gives {"params":""}.
        resultMap.put("params", params == null ? "" : params);
        return JsonUtils.toJson(resultMap);
    }
}
