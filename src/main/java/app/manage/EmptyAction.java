/*
 * A single shared no-op Action, passed where an error handler needs a callback.
 */
package app.manage;

import app.common.task.Action;

public final class EmptyAction implements Action {
  public static final EmptyAction INSTANCE = new EmptyAction();

  @Override
  public final void run() {
  }
}
