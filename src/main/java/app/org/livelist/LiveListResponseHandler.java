/*
 * Success callback for the live list request. It casts the emitted value to the response type and
 * passes it to NetworkClient.checkBeanResult, together with a LiveListDataTask that carries the
 * data to the view and ReturnErrorLogger2.INSTANCE.
 */
package app.org.livelist;

import app.util.NetworkClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.VideoDataResponseBean;
import com.jd.jt2.app.vu.homevideo.org.orglivelist.OrgLiveListModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class LiveListResponseHandler implements Consumer {
    public final OrgLiveListModel model;

    public LiveListResponseHandler(OrgLiveListModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object obj) {
        VideoDataResponseBean response = (VideoDataResponseBean) obj;
        NetworkClient.checkBeanResult(response, new LiveListDataTask(model, response), ReturnErrorLogger2.INSTANCE);
    }
}
