/*
 * Action that passes the map's "infoId" entry to the callback as onValueChanged(0, 0, value). A
 * missing entry passes null, and a non-String one throws.
 */
package app.util;

import app.common.task.Action;
import app.stock.optional.ResultCallback;

import java.util.Map;

public final class InfoIdCallbackRunnable implements Action {
    public final Map params;
    public final ResultCallback callback;

    public InfoIdCallbackRunnable(Map params, ResultCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onValueChanged(0, 0, (String) params.get("infoId"));
    }
}
