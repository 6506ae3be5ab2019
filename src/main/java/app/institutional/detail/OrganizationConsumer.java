/*
 * Takes each OrganizationResponseBean from the request stream and passes it to
 * ApiClient.checkBeanResult. The call also gets ReturnErrorLogger2.INSTANCE and a new
 * OrganizationRunnable that carries the organization on to the view.
 */
package app.institutional.detail;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.OrganizationResponseBean;
import com.jd.jt2.app.vu.institutionaldetail.InstitutionalDetailModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Checks the organization response and passes its data on to the view.
 */
public final class OrganizationConsumer implements Consumer {
    public final InstitutionalDetailModel model;

    public OrganizationConsumer(InstitutionalDetailModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object argument) {
        InstitutionalDetailModel model = this.model;
        OrganizationResponseBean response = (OrganizationResponseBean) argument;
        // Building the runnable does no work; showOrganization is reached only if checkBeanResult
        // runs it.
        ApiClient.checkBeanResult(response, new OrganizationRunnable(model, response), ReturnErrorLogger2.INSTANCE);
    }
}
