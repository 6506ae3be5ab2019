/*
 * Shared Action whose run only reads RedisTypeHolder.TAG and has no other effect.
 */
package app.util;

import app.common.task.Action;

public final class NoOpRunnable implements Action {

    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
        String tag = RedisTypeHolder.TAG;
    }

}
