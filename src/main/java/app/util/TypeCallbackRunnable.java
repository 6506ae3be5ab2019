/*
 * Reports the type entry of a result map to a ResultCallback as onValueChanged(0, 0, type).
 */
package app.util;

import app.common.task.Action;
import app.stock.optional.ResultCallback;

import java.util.Map;

public final class TypeCallbackRunnable implements Action {
    public final Map<?, ?> data;
    public final ResultCallback callback;

    @Override
    public final void run() {
        Map<?, ?> data = this.data;
        // type must be stored as a Long: a missing entry throws NullPointerException on unboxing,
        // and an Integer value throws ClassCastException.
        this.callback.onValueChanged(0, 0, ((Long) data.get("type")).longValue());
    }

    public TypeCallbackRunnable(Map<?, ?> data, ResultCallback callback) {
        this.data = data;
        this.callback = callback;
    }
}
