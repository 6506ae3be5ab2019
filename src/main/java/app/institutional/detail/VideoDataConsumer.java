/*
 * Takes each VideoDataResponseBean from the request stream and passes it to
 * ApiClient.checkBeanResult. The call also gets ReturnErrorLogger2.INSTANCE and a new
 * VideoDataRunnable that carries the live list on to the view.
 */
package app.institutional.detail;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.VideoDataResponseBean;
import com.jd.jt2.app.vu.institutionaldetail.InstitutionalDetailModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Checks the live video response and passes its data on to the view.
 */
public final class VideoDataConsumer implements Consumer {
    public final InstitutionalDetailModel model;

    public VideoDataConsumer(InstitutionalDetailModel model) {
        this.model = model;
    }

    @Override
    public final void accept(Object argument) {
        InstitutionalDetailModel model = this.model;
        VideoDataResponseBean response = (VideoDataResponseBean) argument;
        // Building the runnable does no work; showLiveList is reached only if checkBeanResult runs
        // it.
        ApiClient.checkBeanResult(response, new VideoDataRunnable(model, response), ReturnErrorLogger2.INSTANCE);
    }
}
