/*
 * Action that copies the "invitationCode" entry of the given map into the shared
 * ApiUrls.recommendCode field and then reports true to the callback; a missing key stores null.
 */
package app.util;

import app.common.task.Action;
import app.config.ApiUrls;
import app.stock.optional.ResultCallback;

import java.util.Map;

public final class InvitationCodeTask implements Action {
    public final ResultCallback callback;
    public final Map params;

    public InvitationCodeTask(Map map, ResultCallback resultCallback) {
        this.params = map;
        this.callback = resultCallback;
    }

    @Override
    public final void run() {
        Map map = this.params;
        ResultCallback resultCallback = this.callback;
        ApiUrls.recommendCode = (String) map.get("invitationCode");
        resultCallback.onValueChanged(0, 0, true);
    }
}
