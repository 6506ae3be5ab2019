/*
 * Function that reads the "title" entry from a Map.
 */
package app.common.task;

import java.util.Map;
import java.util.function.Function;

/**
 * 获取map中标题
 */
public final class TitleExtractor implements Function {

    public static final TitleExtractor INSTANCE = new TitleExtractor();

    @Override
    public Object apply(Object data) {
        // The input must be a Map, and the value must be a String or absent; absent gives null.
        return (String) ((Map)data).get("title");
    }
}
