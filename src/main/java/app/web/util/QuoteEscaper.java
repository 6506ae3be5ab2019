/*
 * Escapes single quotes in a String.
 */
package app.web.util;

import java.util.function.Function;

/**
 * 引号转义器
 */
public final class QuoteEscaper implements Function {

    public static final QuoteEscaper INSTANCE = new QuoteEscaper();

    @Override
    public Object apply(Object content) {
        // The replacement is a regex escape, so each ' becomes \' in the output, e.g. it's becomes
        // it\'s.
        return ((String)content).replaceAll("'", "\\\\'");
    }
}
