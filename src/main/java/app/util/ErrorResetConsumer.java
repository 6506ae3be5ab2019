/*
 * Sets UserUtils.isRequesting to false whatever value is consumed, so another request can start.
 */
package app.util;

import io.reactivex.rxjava3.functions.Consumer;

/** 状态复位 */
public final class ErrorResetConsumer implements Consumer {
    public static final ErrorResetConsumer INSTANCE = new ErrorResetConsumer();

    @Override public void accept(Object obj) { UserUtils.isRequesting = false; }
}
