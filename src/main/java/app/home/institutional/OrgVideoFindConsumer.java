/*
 * Receives a parsed video-find response and passes it to ApiClient.checkBeanResult, together with
 * an OrgVideoFindTask for the same model and response, and ReturnErrorLogger2.INSTANCE.
 */
package app.home.institutional;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.OrgVideoFindResponseBean;
import com.jd.jt2.app.vu.homevideo.institutional.InstitutionalModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class OrgVideoFindConsumer implements Consumer {

    public final InstitutionalModel model;

    public OrgVideoFindConsumer(InstitutionalModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        OrgVideoFindResponseBean videoFindResponseBean = (OrgVideoFindResponseBean) o;
        ApiClient.checkBeanResult(videoFindResponseBean,
                new OrgVideoFindTask(model, videoFindResponseBean),
                ReturnErrorLogger2.INSTANCE);
    }
}
