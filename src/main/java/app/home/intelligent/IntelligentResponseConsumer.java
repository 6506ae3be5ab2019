/*
 * Receives the report-type response, casts it to JSONResponseBean and hands it to
 * ApiClient.checkBeanResult together with a JsonVideoUpdateTask built from that response and
 * ReturnErrorLogger2.INSTANCE.
 */
package app.home.intelligent;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.JSONResponseBean;
import com.jd.jt2.app.vu.homevideo.intelligentvideo.IntelligentModel;

import io.reactivex.rxjava3.functions.Consumer;

final class IntelligentResponseConsumer implements Consumer {
    private final IntelligentModel model;

    IntelligentResponseConsumer(IntelligentModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object value) {
        JSONResponseBean response = (JSONResponseBean) value;
        ApiClient.checkBeanResult(response, new JsonVideoUpdateTask(this.model, response), ReturnErrorLogger2.INSTANCE);
    }
}
