package app.util;

import java.util.function.Function;

/**
 * Maps a response to its h field.
 */
public final class ResponseBodyFunction implements Function<s.k0, s.m0> {
    public static final ResponseBodyFunction INSTANCE = new ResponseBodyFunction();

    @Override
    public final s.m0 apply(s.k0 resp) {
        return resp.h;
    }
}
