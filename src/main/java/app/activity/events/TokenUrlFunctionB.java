/*
 * Adds the stored token to a URL as a query parameter via StringHelper, picking "&token=" or
 * "?token=" depending on whether "?" is already present.
 */
package app.activity.events;

import app.net.StringHelper;

import java.util.function.Function;

public final class TokenUrlFunctionB implements Function {
    public final String token;

    public TokenUrlFunctionB(String token) {
        this.token = token;
    }

    @Override
    public final Object apply(Object obj) {
        String url = (String) obj;
        StringBuilder builder = StringHelper.startBuilder(url);
        // Example: "p?q=1" takes "&token=", while "p" takes "?token=".
        String delim = url.contains("?") ? "&token=" : "?token=";
        return StringHelper.appendTwo(builder, delim, token);
    }
}
