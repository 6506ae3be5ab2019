/*
 * Maps a Pair2 emitted in an Rx chain to a refresh request built from its Boolean first element;
 * the second element is ignored.
 */
package app.util;

import io.reactivex.rxjava3.functions.Function;

public final class BooleanResultMapper implements Function {
    public static final BooleanResultMapper instance = new BooleanResultMapper();

    @Override
    public final Object apply(Object obj) {
        Pair2 pair = (Pair2) obj;
        String apiTag = ApiClient.TAG;
        return LoginHelper.buildRefreshRequest((Boolean) pair.first);
    }
}
