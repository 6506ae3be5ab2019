/*
 * Action that removes the cached "save_stock_code" entry from KeyValueStore only when the response
 * map's "msg" equals "成功"; any other or missing message leaves the entry in place.
 */
package app.util;

import java.util.Map;

import app.common.task.Action;

public final class StockCodeCleaner implements Action {

    public final Map result;

    public StockCodeCleaner(final Map result) {
        this.result = result;
    }

    @Override
    public final void run() {
        final String code = (String) result.get("msg");
        if ("成功".equals(code)) {
            KeyValueStore.cache.remove("save_stock_code");
        }
    }

}
