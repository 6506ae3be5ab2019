/*
 * An action that, when run, passes Boolean.TRUE with both integer arguments set to zero to the
 * ResultCallback it was built with.
 */
package app.util;

import app.common.task.Action;
import app.stock.optional.ResultCallback;

public final class PopupRunnable implements Action {
    public final ResultCallback target;

    public PopupRunnable(ResultCallback target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.onValueChanged(0, 0, Boolean.TRUE);
    }
}
