/*
 * Handles a successful video-info response by passing the parsed HomeVideoDataBean to
 * ApiClient.checkBeanResult, together with a SpecialsListTask and ReturnErrorLogger2.INSTANCE.
 */
package app.home.videoinfo;

import app.util.ApiClient;
import app.util.ReturnErrorLogger2;

import com.jd.jt2.app.bean.HomeVideoDataBean;
import com.jd.jt2.app.vu.homevideo.videoinfofunction.VideoInfoFunctionModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class InfoDataConsumer implements Consumer {
    public final VideoInfoFunctionModel model;

    /**
     * Casts the result to HomeVideoDataBean and passes it, with a SpecialsListTask and
     * ReturnErrorLogger2.INSTANCE, to ApiClient.handleResponse.
     */
    @Override
    public final void accept(Object data) {
        VideoInfoFunctionModel functionModel = this.model;
        HomeVideoDataBean data1 = (HomeVideoDataBean) data;
        // The task is built from the same bean, so whenever checkBeanResult runs it, it reads this
        // response's specials list.
        ApiClient.checkBeanResult(data1, new SpecialsListTask(functionModel, data1), ReturnErrorLogger2.INSTANCE);
    }

    public InfoDataConsumer(VideoInfoFunctionModel model) {
        this.model = model;
    }
}
