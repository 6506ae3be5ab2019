/*
 * Receives a video-page response, casts it to OrgVideoFindResponseBean and hands it to
 * ApiClient.checkBeanResult with an OrgVideoUpdateTask built from the same response and
 * ReturnErrorLogger2.INSTANCE.
 */
package app.home.intelligent;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.OrgVideoFindResponseBean;
import com.jd.jt2.app.vu.homevideo.intelligentvideo.IntelligentModel;

import io.reactivex.rxjava3.functions.Consumer;

final class OrgVideoResponseConsumer implements Consumer {

    private final IntelligentModel model;

    OrgVideoResponseConsumer(IntelligentModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object value) {
        OrgVideoFindResponseBean response = (OrgVideoFindResponseBean) value;
        ApiClient.checkBeanResult(response, new OrgVideoUpdateTask(this.model, response), ReturnErrorLogger2.INSTANCE);
    }
}
