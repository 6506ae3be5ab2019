/*
 * Keeps the last function bar list so each response can be classed as a first load, a change, or
 * no change, and calls the view only in the first two cases. loadUserInfo first shows the user
 * cached in the application, then, if a token is stored, asks the server again and lets
 * UserInfoCallback update the view.
 */
package app.home.video;

import android.text.TextUtils;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.util.KeyValueStore;
import app.util.NetworkClient;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.FunBarBean;
import com.jd.jt2.app.bean.UserBean;
import com.jd.jt2.app.fzz.homevideo.HomeVideoModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoPresenter extends BasePresenter<HomeVideoView, HomeVideoModel> {
    /**
     * Null until the first response arrives; this is how a first load is told apart from a later
     * one.
     */
    public List<FunBarBean> funBars = null;

    public HomeVideoModel createModel() {
        return new HomeVideoModel(this);
    }

    /**
     * 更新首页展示子模块
     */
    public void updateFunBars(List<FunBarBean> funBarss) {
        // 0:没变化 1:首次返回, 2:数量或内容变化
        int change;
        // Example: stored codes [A, B] and new codes [A, C] have equal sizes, but index 1 differs,
        // so change becomes 2 and onFunBarsChanged runs; [A, B] again gives 0 and no call.
        if (funBars == null) {
            change = 1;
            funBars = new ArrayList<FunBarBean>();
            funBars.clear();
            funBars.addAll(funBarss);
        } else if (funBars.size() != funBarss.size()) {
            change = 2;
            funBars.clear();
            funBars.addAll(funBarss);
        } else {
            change = 0;
            for (int i = 0; i < funBarss.size(); i++) {
                if (!funBars.get(i).getFuncCode().equals(funBarss.get(i).getFuncCode())) {
                    change = 2;
                    funBars.clear();
                    funBars.addAll(funBarss);
                }
            }
        }


        if (change == 2) {
            if (view != null) {
                // The view is passed the presenter's own list, not the caller's.
                view.onFunBarsChanged(funBars);
            }
        } else if (change == 1) {
            if (view != null) {
                view.onFunBarsLoaded(funBars);
            }
        }
    }

    public void loadUserInfo() {
        if (model == null) {
            return;
        }
        if (view == null) {
            return;
        }
        // 数据贴到ui
        UserBean user = AppApplication.instance.getUserBean();
        // The cached user is shown right away, before the network reply comes back.
        if (user != null) {
            view.showUser(user);
        }

        // 请求数据
        String token = KeyValueStore.cache.decodeString("token", "");
        // With no stored token the default is an empty string, so no request is sent.
        if (!TextUtils.isEmpty(token)) {
            NetModel.RequestModel request = new NetModel.RequestModel().url(ApiUrls.userInfoUrl).addParam("token", token);
            NetworkClient.INSTANCE.requestJson(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new UserInfoCallback(model), new HomeVideoFailureConsumer(model), Functions.EMPTY_ACTION);
        }
    }


}
