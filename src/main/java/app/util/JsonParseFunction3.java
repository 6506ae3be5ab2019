/*
 * Shared stateless Function that parses a JSON string into a fastjson object; its input must be a
 * String.
 */
package app.util;

import com.alibaba.fastjson.JSON;

import java.util.function.Function;

public final class JsonParseFunction3 implements Function {

    public static final JsonParseFunction3 INSTANCE = new JsonParseFunction3();

    @Override
    public final Object apply(final Object obj) {
        String tag = ApiClient.TAG;
        return JSON.parseObject((String) obj);
    }

}
