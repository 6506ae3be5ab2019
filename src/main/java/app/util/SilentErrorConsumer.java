/*
 * RxJava consumer whose accept ignores its argument; a single shared instance is exposed.
 */
package app.util;

import io.reactivex.rxjava3.functions.Consumer;

public final class SilentErrorConsumer implements Consumer {
    public static final SilentErrorConsumer instance = new SilentErrorConsumer();

    @Override
    public void accept(Object throwable) {
    }
}
