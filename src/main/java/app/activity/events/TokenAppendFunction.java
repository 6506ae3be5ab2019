/*
 * Adds the token as a query parameter to a URL string, choosing the separator by whether the URL
 * already contains a question mark.
 */
package app.activity.events;

import app.net.StringHelper;

import com.jd.jt2.app.activities.NoActionBarWebContainer;

import java.util.function.Function;

/**
 * 在给定 URL 后面根据是否已包含 "?" 分别拼接 token 参数，供 token 注入使用。
 */
public final class TokenAppendFunction implements Function {
    public final String token;

    public TokenAppendFunction(String token) {
        this.token = token;
    }

    @Override
    public final Object apply(Object obj) {
        String url = (String) obj;
        String tag = NoActionBarWebContainer.TAG;
        String appendToken;
        // For example a/b becomes a/b?token=abc and a/b?x=1 becomes a/b?x=1&token=abc; a ?
        // anywhere, even in a fragment, selects &.
        boolean containsQuery = url.contains("?");
        if (containsQuery) {
            appendToken = "&token=";
        } else {
            appendToken = "?token=";
        }
        Object tokenToken = StringHelper.appendTwo(StringHelper.startBuilder(url), appendToken, token);
        return tokenToken;
    }
}
