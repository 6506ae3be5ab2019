/*
 * Provides an Action whose run does nothing, for places that require an Action but need no work.
 */
package app.util;

import app.common.task.Action;

public final class EmptyRunnable implements Action {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
        String tag = ErrorLogger.TAG;
    }
}
