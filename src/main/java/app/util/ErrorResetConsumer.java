package app.util;

import m.a.u.f.c_2;

/** 状态复位 */
public final class ErrorResetConsumer implements c_2 {
    public static final ErrorResetConsumer INSTANCE = new ErrorResetConsumer();

    /**
     * Clears the requesting flag and ignores the argument.
     */
    @Override public void accept(Object obj) { UserUtils.isRequesting = false; }
}
