/*
 * Action that hands the "infoId" string from a result map to a ResultCallback, with zero for both
 * numeric arguments; the map must hold a String or null under "infoId", or the cast fails.
 */
package app.util;

import java.util.Map;

import app.common.task.Action;
import app.stock.optional.ResultCallback;

public final class InfoCallbackRunnable implements Action {

    public final Map result;

    public final ResultCallback callback;

    public InfoCallbackRunnable(final Map result, final ResultCallback callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final Map map = result;
        callback.onValueChanged(0, 0, (String) map.get("infoId"));
    }

}
