/*
 * Takes each OrgVideoFindResponseBean from the request stream and passes it to
 * ApiClient.checkBeanResult. The call also gets ReturnErrorLogger2.INSTANCE and a new
 * OrgVideoFindRunnable that carries the response on to the view.
 */
package app.institutional.detail;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.OrgVideoFindResponseBean;
import com.jd.jt2.app.vu.institutionaldetail.InstitutionalDetailModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Checks the video search response and passes its data on to the view.
 */
public final class OrgVideoFindConsumer implements Consumer {
    public final InstitutionalDetailModel model;

    public OrgVideoFindConsumer(InstitutionalDetailModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object argument) {
        InstitutionalDetailModel model = this.model;
        OrgVideoFindResponseBean response = (OrgVideoFindResponseBean) argument;
        // Building the runnable does no work; the view is updated only if checkBeanResult runs it.
        ApiClient.checkBeanResult(response, new OrgVideoFindRunnable(model, response), ReturnErrorLogger2.INSTANCE);
    }
}
