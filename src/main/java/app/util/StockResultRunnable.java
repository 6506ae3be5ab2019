/*
 * Action that reports a response map's outcome through StockSubscriptionHelper.postResult: "true"
 * when "msg" equals "成功", and otherwise "false", including when the message is missing.
 */
package app.util;

import java.util.Map;

import app.common.task.Action;

public final class StockResultRunnable implements Action {

    public final Map result;

    public StockResultRunnable(final Map result) {
        this.result = result;
    }

    @Override
    public final void run() {
        final String code = (String) result.get("msg");
        if ("成功".equals(code)) {
            StockSubscriptionHelper.postResult("true");
        } else {
            StockSubscriptionHelper.postResult("false");
        }
    }

}
