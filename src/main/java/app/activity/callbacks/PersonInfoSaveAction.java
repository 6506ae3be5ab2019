/*
 * Checks the personal-info form and submits it to the user-info update endpoint once the step
 * before reports success. The value must equal the string success. Any other value is shown as a
 * toast and ends the call. Form fields are read trimmed, checked in order, and sent with the
 * stored phone number and the head image given at construction.
 */
package app.activity.callbacks;

import android.text.TextUtils;

import app.net.StringHelper;
import app.config.ApiUrls;
import app.util.ApiClient;
import app.util.CommonUtils;
import app.util.RequestHelper;
import app.util.TokenResponseConsumer;
import app.util.UpdateErrorConsumer;
import app.stock.optional.ResultCallback;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.config.PersonInfoActivity;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.regex.Pattern;

public final class PersonInfoSaveAction implements ResultCallback {

  private final PersonInfoActivity activity;
  private final String headImg;

  public PersonInfoSaveAction(PersonInfoActivity activity, String headImg) {
    this.activity = activity;
    this.headImg = headImg;
  }

  @Override
  public final void onValueChanged(int type, int index, Object value) {
    final String result = (String) value;

    if (!"success".equals(result)) {
      CommonUtils.showToast(activity.topActivity, result);
      return;
    }

    // The phone number comes from the application's stored user rather than from the form, so this
    // screen cannot change it.
    String phone = AppApplication.instance.getUserBean().phone;
    String nickname = StringHelper.getTrimmedText(activity.nameEdit);
    String userName = StringHelper.getTrimmedText(activity.usernameEdit);
    String email = StringHelper.getTrimmedText(activity.emailEdit);
    String landlineNumber = StringHelper.getTrimmedText(activity.numberEdit);
    String address = StringHelper.getTrimmedText(activity.cityEdit);
    String company = StringHelper.getTrimmedText(activity.organEdit);
    String department = StringHelper.getTrimmedText(activity.classEdit);

    ResultCallback callback = new PersonInfoSaveCallback(activity);
    // Only the first failing check shows a toast, in this order: empty nickname, empty name,
    // malformed email. An empty email is allowed. A non-empty one needs word characters joined by
    // dots or hyphens, an at sign, and a domain containing at least one dot.
    if (TextUtils.isEmpty(nickname)) {
      CommonUtils.showToast(AppApplication.instance, "昵称不能为空");
    } else if (TextUtils.isEmpty(userName)) {
      CommonUtils.showToast(AppApplication.instance, "姓名不能为空");
    } else if (!TextUtils.isEmpty(email)
        && !Pattern.compile(
                "^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$")
            .matcher(email)
            .matches()) {
      CommonUtils.showToast(AppApplication.instance, "邮箱格式不正确");
    } else {
      // The loading indicator appears before the request is built. The request runs on the io
      // scheduler and its result is delivered on the main thread.
      app.util.ErrorLogger.showLoading();
      NetModel.RequestModel model =
          new NetModel.RequestModel()
              .url(ApiUrls.UPDATE_USER_INFO)
              .addParam("phone", phone)
              .addParam("updateType", "1")
              .addParam("name", userName)
              .addParam("headImg", headImg)
              .addParam("landlineNumber", landlineNumber)
              .addParam("address", address)
              .addParam("nickname", nickname)
              .addParam("userEmail", email)
              .addParam("company", company)
              .addParam("department", department);
      // Responses go to a TokenResponseConsumer wrapping PersonInfoSaveCallback, errors go to the
      // shared UpdateErrorConsumer, and completion goes to an empty action.
      ApiClient.INSTANCE
          .requestJson(model)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(new TokenResponseConsumer(callback), UpdateErrorConsumer.INSTANCE, Functions.EMPTY_ACTION);
    }
  }
}
