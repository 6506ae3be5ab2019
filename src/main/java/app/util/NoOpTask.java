/*
 * A single shared action whose run reads AppApi.TAG and has no other effect.
 */
package app.util;

import app.common.task.Action;

public final class NoOpTask implements Action {
    public static final NoOpTask INSTANCE = new NoOpTask();

    @Override
    public final void run() {
        String tag = AppApi.TAG;
    }
}
