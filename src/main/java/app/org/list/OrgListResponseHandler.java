/*
 * Success callback for the institution request. It casts the emitted value to the response type
 * and passes it to NetworkClient.checkBeanResult, together with an OrgListDataTask that carries
 * the data to the view and ReturnErrorLogger2.INSTANCE.
 */
package app.org.list;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.InstitutionListResponseBean;
import com.jd.jt2.app.vu.homevideo.org.orglist.OrgListModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class OrgListResponseHandler implements Consumer {
    public final OrgListModel model;

    public OrgListResponseHandler(OrgListModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        InstitutionListResponseBean response = (InstitutionListResponseBean) obj;
        NetworkClient.checkBeanResult(response, new OrgListDataTask(model, response), ReturnErrorLogger2.INSTANCE);
    }
}
