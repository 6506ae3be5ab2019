/*
 * Receives the parsed institution list response from the subscription started in
 * InstitutionalFragment.loadData. It passes the response to ApiClient.checkBeanResult, together
 * with an InstitutionListTask for the same model and response, and ReturnErrorLogger2.INSTANCE.
 */
package app.home.institutional;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.InstitutionListResponseBean;
import com.jd.jt2.app.vu.homevideo.institutional.InstitutionalModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class InstitutionListConsumer implements Consumer {

    public final InstitutionalModel model;

    public InstitutionListConsumer(InstitutionalModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object o) {
        InstitutionListResponseBean institutionListResponseBean = (InstitutionListResponseBean) o;
        ApiClient.checkBeanResult(institutionListResponseBean,
                new InstitutionListTask(model, institutionListResponseBean),
                ReturnErrorLogger2.INSTANCE);
    }
}
