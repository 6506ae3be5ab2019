/*
 * Loads the home screen's data and hands it to the view or the model. loadUserInfo shows the
 * cached user at once and then refreshes it over the network, and loadMsgCount fetches the unread
 * count. loadChannels shows cached or default channels before asking the model for fresh home
 * data. Network results go to consumer objects that are given the model rather than the view.
 */
package app.home;

import android.os.Handler;
import android.text.TextUtils;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.util.RequestHelper;
import app.util.ApiClient;
import app.util.AppConfig;
import app.util.CommonUtils;
import app.util.LoginHelper;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.HomeChannelBean;
import com.jd.jt2.app.bean.MsgCountBean;
import com.jd.jt2.app.bean.UserBean;
import com.jd.jt2.app.fzz.home.HomeFgModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeView, HomeFgModel> {
    public HomeFgModel createModel() {
        return new HomeFgModel(this);
    }

    public void loadUserInfo() {
        // The call does nothing while either the model or the view is null.
        if (model == null) return;
        if (view == null) return;
        // The user held by the application is shown before any request is made, so the header is
        // filled even without a network.
        UserBean userBean = AppApplication.instance.getUserBean();
        if (userBean != null) {
            view.showUser(userBean);
        }
        String token = AppConfig.cache.decodeString("token", "");
        // An empty or missing token skips the user-info request; the login-info request below is
        // gated separately by LoginHelper.
        if (!TextUtils.isEmpty(token)) {
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.userInfoUrl).addParam("token", token);
            // The request is subscribed on the io scheduler, and its results are delivered on the
            // main thread to consumers built around the model.
            ApiClient.INSTANCE.requestJson(requestModel).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new HomeUserConsumer(model), new HomeErrorConsumer(model), Functions.EMPTY_ACTION);
        }
        if (LoginHelper.isLoggedIn()) {
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.loginInfoUrl);
            // This chain has no observeOn, so its consumer is not moved to the main thread.
            ApiClient.INSTANCE.request(requestModel).subscribeOn(Schedulers.io())
                    .subscribe(new HomeInvitationConsumer(model), model.onError, Functions.EMPTY_ACTION);
        }
    }

    public void loadMsgCount() {
        if (model != null) {
            Class<MsgCountBean> beanClass = MsgCountBean.class;
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.msgCountUrl);
            // ON_ERROR_MISSING sends any failure of the count request to RxJava's global error
            // handler.
            app.net.StringHelper.queryWithMapper(beanClass, ApiClient.INSTANCE, requestModel, null).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new HomeMsgCountConsumer(model), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        }
    }

    public void loadChannels(boolean isCache) {
        if (model == null) return;
        if (view == null) return;
        if (isCache) {
            // A missing cache entry reads as "[]", which parses to an empty list and so falls
            // through to the default channel.
            String cacheString = AppConfig.cache.decodeString("home_channel", "[]");
            List<HomeChannelBean> channelBeans = CommonUtils.parseJsonArray(cacheString, HomeChannelBean.class);
            if (channelBeans != null && channelBeans.size() > 0) {
                view.showChannels(true, channelBeans);
            } else {
                List<HomeChannelBean> defaultChannels = new ArrayList<>();
                // The fallback is a single recommend channel with code 004001, the code
                // HomeTabSetupTask turns into the news tab.
                HomeChannelBean homeChannelBean = new HomeChannelBean("推荐", "004001");
                defaultChannels.add(homeChannelBean);
                view.showChannels(true, defaultChannels);
            }

            // Fresh home data is requested one second after the cached channels are shown, on the
            // thread that created the Handler.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The screen may have closed within the second: destroy() has then dropped the model.
                    if (model != null) model.requestHomeData();
                }
            }, 1000);
        } else {
            model.requestHomeData();
        }
    }

}
