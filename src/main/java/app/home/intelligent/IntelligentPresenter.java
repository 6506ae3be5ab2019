/*
 * Builds and sends the intelligent-video list request: queryVideos adds paging, an optional
 * report-type filter and two sort conditions, runs the call on RxJava's io scheduler and passes
 * results to OrgVideoResponseConsumer or to the model's error consumer.
 */
package app.home.intelligent;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.ApiClient;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.app.bean.OrgVideoFindResponseBean;
import com.jd.jt2.app.vu.homevideo.intelligentvideo.IntelligentModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class IntelligentPresenter extends BasePresenter<IntelligentView, IntelligentModel> {
    @Override
    public IntelligentModel createModel() { return new IntelligentModel(this); }

    public void queryVideos(int pageNum, int pageSize, int sortOrder, int orgOrder, int reporttype) {
        BaseModel model = this.model;
        // Without a model there is no consumer to deliver to, so nothing is sent.
        if(model == null){
            return;
        }
        IntelligentModel intelligentModel = (IntelligentModel) model;
        NetModel.RequestModel request = new NetModel.RequestModel().url(ApiUrls.INTELLIGENT_VIDEO_LIST).addParam("pageNum", pageNum)
                .addParam("pageSize", pageSize);
        // A reportType of 0, the 全部 choice, is sent as a null parameter; any other value is sent
        // as the number.
        if (reporttype == 0) {
            request.addParam("reportType", null);
        } else {
            request.addParam("reportType", reporttype);
        }
        // Two conditions in fixed order, time first and then code; for both, 0 maps to asc and any
        // other value to desc. For example, sortOrder 1 and orgOrder 0 give issuerDttm desc,
        // stockCode asc.
        JSONArray sortConditions = new JSONArray();
        JSONObject timeSort = new JSONObject();
        timeSort.put("field", "issuerDttm");
        timeSort.put("sort", sortOrder == 0 ? "asc" : "desc");
        sortConditions.add(timeSort);
        JSONObject codeSort = new JSONObject();
        codeSort.put("field", "stockCode");
        codeSort.put("sort", orgOrder != 0 ? "desc" : "asc");
        sortConditions.add(codeSort);
        request.addParam("sortConditions", sortConditions);
        StringHelper.queryWithMapper(OrgVideoFindResponseBean.class, ApiClient.INSTANCE, request, null).subscribeOn(Schedulers.io())
                .subscribe(new OrgVideoResponseConsumer(intelligentModel), intelligentModel.errorConsumer, Functions.EMPTY_ACTION);
    }

}
