/*
 * Shared Action that does nothing. MapResultConsumer uses it as its success step.
 */
package app.invite.user;

import app.common.task.Action;

public final class NoOpRunnable implements Action {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
