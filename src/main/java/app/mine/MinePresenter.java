/*
 * Loads the current user's info for MineView. loadUserInfo reads the saved token and stops with a
 * toast if it is empty. Otherwise it can show a loading dialog and then posts the token to
 * ApiUrls.userInfoUrl. UserInfoSuccessConsumer or UserInfoErrorConsumer handles the reply on the
 * main thread, and each gets showLoading so it can close the dialog.
 */
package app.mine;

import android.text.TextUtils;

import app.config.ApiUrls;
import app.mvp.BasePresenter;
import app.util.ApiClient;
import app.util.AppConfig;
import app.util.CommonUtils;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.fzz.mine.MineFgModel;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public class MinePresenter extends BasePresenter<MineView, MineFgModel> {

    public MineFgModel createModel() {
        return new MineFgModel(this);
    }

    /**
     * Does nothing while the model is null, so createModel must have run first.
     */
    public void loadUserInfo(boolean showLoading) {
        BaseModel baseModel = this.model;
        if (baseModel != null) {
            MineFgModel model = (MineFgModel) baseModel;
            Objects.requireNonNull(model);
            // The empty-string default means a missing key and a stored empty token both take the
            // early return.
            String token = AppConfig.cache.decodeString("token", "");
            if (TextUtils.isEmpty(token)) {
                Objects.requireNonNull(model.presenter);
                CommonUtils.showToast(AppApplication.instance, "token为空");
                return;
            }
            if (showLoading) {
                model.presenter.initDialog();
            }
            // The request runs on the io scheduler and results arrive on the main thread;
            // completion does nothing.
            ApiClient.INSTANCE.requestJson(new NetModel.RequestModel().url(ApiUrls.userInfoUrl).addParam("token", token)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new UserInfoSuccessConsumer(model, showLoading), new UserInfoErrorConsumer(model, showLoading), Functions.EMPTY_ACTION);
        }
    }
}
