/*
 * Runs after a code-check reply: reads data.code from the JSON and, only when it is the string
 * "1", calls the view's onCodeReceived. It passes the paperId captured at construction, not a
 * value from the reply.
 */
package app.renvavia.presenter;

import app.common.task.Action;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.app.vu.shortVideo.renvavia.RenvaViaModel;

import java.util.Objects;

public final class CheckCodeTask implements Action {
    public final RenvaViaModel model;
    public final JSONObject json;
    public final String paperId;

    public CheckCodeTask(RenvaViaModel renvaViaModel, JSONObject json, String paperId) {
        this.model = renvaViaModel;
        this.json = json;
        this.paperId = paperId;
    }

    @Override
    public final void run() {
        RenvaViaModel renvaViaModel = this.model;
        JSONObject json = this.json;
        String paperId = this.paperId;
        Objects.requireNonNull(renvaViaModel);
        // The literal goes first, so a null code is just a mismatch; a reply without a data object
        // makes getJSONObject return null and this line throw.
        if ("1".equals(json.getJSONObject("data").getString("code"))) {
            PagerView pagerView = renvaViaModel.presenter.view;
            if (pagerView != null) {
                pagerView.onCodeReceived(paperId);
            }
        }
    }
}
