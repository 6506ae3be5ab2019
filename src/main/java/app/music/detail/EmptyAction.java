/*
 * Stateless no-op Action shared through INSTANCE wherever a callback is required.
 */
package app.music.detail;

import app.common.task.Action;

public final class EmptyAction implements Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public void run() {
    }
}
