/*
 * Fetches one page of videos for a function code. The request carries channel 1, funcCode,
 * timeStamp, pageNum, pageSize and topInfoIds; it runs on the io scheduler, and results are
 * observed on the Android main thread. Success goes to InfoDataConsumer and failure to the model's
 * errorConsumer.
 */
package app.home.videoinfo;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.ApiClient;

import com.jd.jt2.app.bean.HomeVideoDataBean;
import com.jd.jt2.app.vu.homevideo.videoinfofunction.VideoInfoFunctionModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class InfoPresenter extends BasePresenter<SpecialsView, VideoInfoFunctionModel> {

    public void fetchInfo(String funcCode, long timeStamp, List<String> topNewsIds, int pageNum, int pageSize) {
        BaseModel model = this.model;
        // Without a model nothing is requested and no callback fires, so an open refresh indicator
        // only closes on its delayed finish.
        if (model != null) {
            VideoInfoFunctionModel functionModel = (VideoInfoFunctionModel) model;
            Class<HomeVideoDataBean> beanClass = HomeVideoDataBean.class;
            NetModel.RequestModel request = new NetModel.RequestModel().url(ApiUrls.VIDEO_INFO_LIST).addParam("channel", "1")
                    .addParam("funcCode", funcCode).addParam("timeStamp", timeStamp).addParam("pageNum", pageNum).addParam("pageSize", pageSize)
                    .addParam("topInfoIds", topNewsIds);
            // Observing on the main thread lets SpecialsListTask update the view directly; the
            // position of subscribeOn in the chain does not change where the request runs.
            StringHelper.queryWithMapper(beanClass, ApiClient.INSTANCE, request, null).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new InfoDataConsumer(functionModel), functionModel.errorConsumer, Functions.EMPTY_ACTION);
        }
    }

}
