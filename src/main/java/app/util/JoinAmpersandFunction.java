/*
 * Joins the strings with "&" between them, so ["a=1", "b=2"] gives "a=1&b=2" and an empty list
 * gives an empty string.
 */
package app.util;

import android.text.TextUtils;

import java.util.List;
import java.util.function.Function;

public final class JoinAmpersandFunction implements Function<List<String>, String> {
    public static final JoinAmpersandFunction instance = new JoinAmpersandFunction();

    @Override
    public String apply(List<String> strings) {
        return TextUtils.join("&", strings);
    }
}
