/*
 * Presenter for the taurus home screen; it builds a DalmeVikModel bound to itself and loads the
 * current user. loadUserInfo shows the locally held user right away. When a token is stored, it
 * then requests fresh user info on an IO thread and delivers the JSON to DalmeVikUserCallback on
 * the main thread, which updates the view.
 */
package app.home.taurus;

import android.text.TextUtils;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.util.KeyValueStore;
import app.util.NetworkClient;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.UserBean;
import com.jd.jt2.app.vu.dalmevik.DalmeVikModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public class TaurusPresenter extends BasePresenter<TaurusView, DalmeVikModel> {
    @Override
    public DalmeVikModel createModel() {
        return new DalmeVikModel(this);
    }

    public void loadUserInfo() {
        DalmeVikModel model = this.model;
        // If either the model or the view is null, the method returns without showing or
        // requesting anything.
        if (model == null) {
            return;
        }
        TaurusView view = this.view;
        if (view == null) {
            return;
        }
        UserBean user = AppApplication.instance.getUserBean();
        if (user != null) {
            // The locally held user is shown first, so the screen has data before the network
            // reply, which may replace it.
            view.showUser(user);
        }
        DalmeVikModel model2 = this.model;
        Objects.requireNonNull(model2);
        // The empty default means a missing token skips the request, leaving only the locally held
        // user on screen.
        String token = KeyValueStore.cache.decodeString("token", "");
        if (!TextUtils.isEmpty(token)) {
            NetModel.RequestModel add = new NetModel.RequestModel().url(ApiUrls.USER_INFO_URL).addParam("token", token);
            // DalmeVikUserCallback handles the response. Failures are only logged by
            // TaurusLoadErrorLogger.
            NetworkClient.INSTANCE.requestJson(add).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new DalmeVikUserCallback(model2), new TaurusLoadErrorLogger(model2), Functions.EMPTY_ACTION);
        }
    }
}
