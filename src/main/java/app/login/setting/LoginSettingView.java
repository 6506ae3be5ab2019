/*
 * Profile setup screen after login that collects an avatar and a nickname. The avatar row opens
 * the picker and the submit button leads into uploadHeadImage. Depending on which fields are
 * filled, it first updates the nickname through AppApi and then sends both values in
 * submitUserInfo. The request is run through the model's presenter dialog and the Rx consumers. A
 * confirmed update reaches onUserInfoChanged, which broadcasts the change and closes the activity.
 */
package app.login.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.config.ApiUrls;
import app.common.event.NativeCommand;
import app.net.StringHelper;
import app.util.AppApi;
import app.util.CommonUtils;
import app.util.NetworkClient;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.vu.mine.loginsetting.LoginSettingModel;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.mvp.BaseModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public class LoginSettingView extends FrameLayout implements LoginSettingContract {

    public static final String TAG = LoginSettingView.class.getSimpleName();

    public LinearLayout headLayout;
    public ImageView headImage;
    public EditText nameInput;
    public TextView submitButton;

    public Context context;
    public Activity activity;
    public LoginSettingPresenter presenter;

    /**
     * Read once from the launching intent's "phone" extra; null if the extra is absent, and sent
     * as the phone parameter of the update request.
     */
    public String phone;
    /**
     * Local path of the picked image; SubmitClickListener uploads it first when it is non-empty.
     */
    public String headImagePath;

    public LoginSettingView(@NonNull @NotNull Activity activity) {
        super(activity);
        context = activity;
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.login_setting_vu, this, true);
        LoginSettingPresenter loginSettingPresenter = new LoginSettingPresenter();
        presenter = loginSettingPresenter;
        // The presenter needs its view and model set before any request: submitUserInfo reads
        // model, and the success consumer reads presenter.view.
        loginSettingPresenter.view = this;
        if (loginSettingPresenter.model == null) {
            loginSettingPresenter.model = new LoginSettingModel(loginSettingPresenter);
        }
        headLayout = findViewById(R.id.headll);
        headImage = findViewById(R.id.headIV);
        nameInput = findViewById(R.id.nameET);
        submitButton = findViewById(R.id.submitBt);

        headLayout.setOnClickListener(new AvatarClickListener(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));

        Intent intent = activity.getIntent();
        phone = intent.getStringExtra("phone");
    }

    @Override
    public void onUserInfoChanged() {
        // Other screens listening on the "userInfoChange" channel are told the user info changed
        // before this screen closes.
        LiveEventBus.get("userInfoChange").post(EventData.instance(NativeCommand.CUSTOM, "userInfo"));
        activity.finish();
    }

    public final void uploadHeadImage(String imgUrl) {
        // The nickname is trimmed, so input made only of spaces counts as empty.
        String nickname = StringHelper.getTrimmedText(nameInput);
        // Neither value given means nothing to save, so the screen just closes.
        if (CommonUtils.isEmptyStr(imgUrl) && CommonUtils.isEmptyStr(nickname)) {
            activity.finish();
        } else if (CommonUtils.isNotEmptyStr(nickname)) {
            // A non-empty nickname is first sent with the logged-in user's phone; submitUserInfo
            // runs only if that call reports "success". Example: image empty and nickname "Tom"
            // take this path.
            AppApi.updateUserInfo(nickname, AppApplication.instance.getUserBean().phone, new NicknameUploadCallback(this, imgUrl, nickname));
        } else {
            // Only the image is present here, so the full update is sent with an empty nickname.
            submitUserInfo(imgUrl, nickname);
        }
    }

    /**
     * Shows the presenter's dialog, then posts nickname, phone and image with updateType "1". The
     * success and error consumers each dismiss the dialog.
     */
    public final void submitUserInfo(String imgUrl, String nickname) {
        LoginSettingPresenter loginSettingPresenter = presenter;
        String phoneNumber = phone;
        BaseModel baseModel = loginSettingPresenter.model;
        // With no model nothing is sent and no dialog is shown.
        if (baseModel != null) {
            LoginSettingModel loginSettingModel = (LoginSettingModel) baseModel;
            loginSettingModel.presenter.initDialog();
            NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.UPDATE_USER_INFO_URL)
                    .addParam("updateType", "1")
                    .addParam("nickname", nickname)
                    .addParam("phone", phoneNumber)
                    .addParam("headImg", imgUrl);
            // The network call runs on the io scheduler and the consumers run on the main thread,
            // so they can touch UI and show toasts.
            NetworkClient.INSTANCE.requestJson(requestModel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new UpdateInfoSuccessConsumer(loginSettingModel),
                       new UpdateInfoErrorConsumer(loginSettingModel), Functions.EMPTY_ACTION);
        }
    }

}
