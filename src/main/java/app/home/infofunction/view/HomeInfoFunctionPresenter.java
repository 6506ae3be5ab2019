/*
 * Requests one page of a column's articles using the caller's column code, timestamp, top ids and
 * paging values. The response is mapped to a list response bean and goes to
 * InfoListResponseConsumer. That consumer and the error path share the presenter's model.
 */
package app.home.infofunction.view;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.NetworkClient;

import com.jd.jt2.app.bean.NewsInfoListResponseBean;
import com.jd.jt2.app.vu.home.homeinfofunction.HomeInfoFunctionModel;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class HomeInfoFunctionPresenter extends BasePresenter<InfoFunctionView, HomeInfoFunctionModel> {

    public void loadInfoList(String funcCode, long timeStamp, List<String> topInfoIds, int pageNum, int pageSize){
        // Without a model there is nothing to route the result to, so no request is sent and no
        // callback fires.
        if(model == null) return;
        HomeInfoFunctionModel infoModel = model;
        NetModel.RequestModel request = new NetModel.RequestModel().url(ApiUrls.INFO_FUNCTION_NEWS_LIST).addParam("channel", "1")
                .addParam("funcCode", funcCode).addParam("timeStamp", timeStamp).addParam("pageNum", pageNum).addParam("pageSize", pageSize)
                .addParam("topInfoIds", topInfoIds);
        // The request runs on the io scheduler, and both callbacks run on the Android main thread,
        // where the result later updates the list view.
        StringHelper.queryWithMapper(NewsInfoListResponseBean.class, NetworkClient.INSTANCE, request, null).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new InfoListResponseConsumer(infoModel), infoModel.errorConsumer, Functions.EMPTY_ACTION);
    }
}
