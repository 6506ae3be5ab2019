/*
 * Puts a backslash before every single quote, so it's becomes it\'s. A null input throws.
 */
package app.util;

import java.util.function.Function;

public final class EscapeQuoteFunction implements Function<String, String> {
    public static final EscapeQuoteFunction instance = new EscapeQuoteFunction();

    @Override
    public String apply(String s) {
        return s.replaceAll("'", "\\\\'");
    }
}
