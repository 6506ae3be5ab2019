/*
 * Function that reads the "url" entry from a Map.
 */
package app.common.task;

import java.util.Map;
import java.util.function.Function;

/**
 * 获取map中Url
 */
public final class UrlExtractor implements Function {

    public static final UrlExtractor INSTANCE = new UrlExtractor();

    @Override
    public Object apply(Object data) {
        // Any other input type, or a non-String value, throws ClassCastException.
        return (String) ((Map)data).get("url");
    }
}
