/*
 * Issues the VIP screen's network requests for user info, VIP status and the live list through the
 * model that the fragment attaches. Each method does nothing when no model is set. Each hands its
 * response to a consumer built around the model. Failures go to the model's error consumer, or to
 * a VipErrorConsumer for user info.
 */
package app.vip;

import android.text.TextUtils;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.net.StringHelper;
import app.util.KeyValueStore;
import app.util.NetworkClient;

import com.jd.jt2.app.bean.PagerSnapResponseBean;
import com.jd.jt2.app.bean.VipInfoResponseBean;
import com.jd.jt2.app.vu.vip.VipModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class VipHomePresenter extends BasePresenter<VipView, VipModel> {

    /**
     * No request is made without a stored token, so a missing token leaves the user header
     * untouched.
     */
    public void loadUserVip() {
        BaseModel baseModel = model;
        if (null != baseModel) {
            VipModel vipModel = (VipModel) baseModel;
            String token = KeyValueStore.cache.decodeString("token", "");
            if (!TextUtils.isEmpty(token)) {
                NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.USER_INFO_URL).addParam("token", token);
                // This is the only request here that observes on the main thread. The other two
                // subscribe on io with no observeOn.
                NetworkClient.INSTANCE.requestJson(requestModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(new UserInfoConsumer(vipModel), new VipErrorConsumer(vipModel), Functions.EMPTY_ACTION);
            }
        }
    }

    public void loadVipInfo() {
        BaseModel baseModel = model;
        if (null != baseModel) {
            VipModel vipModel = (VipModel) baseModel;
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.VIP_INFO_URL);
            StringHelper.queryWithMapper(VipInfoResponseBean.class, NetworkClient.INSTANCE, requestModel, null)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new VipInfoConsumer(vipModel), vipModel.errorConsumer, Functions.EMPTY_ACTION);
        }
    }

    /**
     * The fragment calls this only when the presenter has no model yet.
     */
    public VipModel createModel() {
        return new VipModel(this);
    }

    /**
     * Asks for the first page of two live items, enough for one row of the two-column grid. The
     * start time is sent in seconds, e.g. 12,345 ms becomes 12.
     */
    public void loadPagerSnaps() {
        BaseModel baseModel = model;
        if (null != baseModel) {
            VipModel vipModel = (VipModel) baseModel;
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.VIP_LIVE_LIST_URL)
                    .addParam("trainStartDttm", System.currentTimeMillis() / 1000L)
                    .addParam("liveType", 2)
                    .addParam("pageNum", 1)
                    .addParam("pageSize", 2);
            StringHelper.queryWithMapper(PagerSnapResponseBean.class, NetworkClient.INSTANCE, requestModel, null)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new PagerSnapConsumer(vipModel), vipModel.errorConsumer, Functions.EMPTY_ACTION);
        }
    }
}
