/*
 * Forwards the value at data.code to the view's onCodeReceived without checking it. CheckCodeTask
 * reads the same field but uses it only as a "1" flag.
 */
package app.renvavia.presenter;

import app.common.task.Action;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.app.vu.shortVideo.renvavia.RenvaViaModel;

import java.util.Objects;

public final class ExtractCodeTask implements Action {
    public final RenvaViaModel model;
    public final JSONObject json;

    public ExtractCodeTask(RenvaViaModel renvaViaModel, JSONObject json) {
        this.model = renvaViaModel;
        this.json = json;
    }

    @Override
    public final void run() {
        RenvaViaModel renvaViaModel = this.model;
        JSONObject json = this.json;
        Objects.requireNonNull(renvaViaModel);
        // With no data object this throws NullPointerException; a missing code yields null, which
        // is passed on to the view as is.
        String paperId = json.getJSONObject("data").getString("code");
        PagerView pagerView = renvaViaModel.presenter.view;
        if (pagerView != null) {
            pagerView.onCodeReceived(paperId);
        }
    }
}
