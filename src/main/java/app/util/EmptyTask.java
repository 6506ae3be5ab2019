/*
 * An Action whose run only reads ErrorLogger.TAG and has no other effect, shared through INSTANCE.
 */
package app.util;

import app.common.task.Action;

public final class EmptyTask implements Action {
    public static final EmptyTask INSTANCE = new EmptyTask();

    @Override public void run() { String tag = ErrorLogger.TAG; }
}
