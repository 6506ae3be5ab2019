/*
 * Posts "true" through StockSubscriptionHelper when the params map's msg entry equals 成功, and
 * "false" for any other value, including a missing entry.
 */
package app.util;

import java.util.Map;

import app.common.task.Action;

public final class ResultLogTask implements Action {
    public final Map params;

    public ResultLogTask(Map params) {
        this.params = params;
    }

    @Override
    public final void run() {
        if ("成功".equals((String) this.params.get("msg"))) {
            StockSubscriptionHelper.postResult("true");
        } else {
            StockSubscriptionHelper.postResult("false");
        }
    }
}
