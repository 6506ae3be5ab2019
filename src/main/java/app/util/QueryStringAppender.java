/*
 * Consumer that appends "?" and the given String to a shared StringBuilder; each call adds another
 * "?", so two calls with "a" and "b" give "?a?b".
 */
package app.util;

import java.util.function.Consumer;

public final class QueryStringAppender implements Consumer {

    public final StringBuilder builder;

    public QueryStringAppender(final StringBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(final Object obj) {
        builder.append("?").append((String) obj);
    }

}
