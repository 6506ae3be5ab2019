/*
 * Static entry points for the app's network calls. Each method builds a NetModel.RequestModel for
 * an ApiUrls endpoint, hands it to ApiClient.INSTANCE, and subscribes with a success handler and
 * an error handler built for that call. Most calls subscribe on the io scheduler and observe on
 * the Android main thread, so their handlers can touch the UI; reportInfoType and
 * uploadDeviceToken skip observeOn. Calls that show progress open a dialog through showLoading,
 * which keeps only the most recent one in loadingDialog for dismissLoading to close. The class
 * itself also serves as an RxJava error consumer that logs any Throwable.
 */
package app.util;

import android.app.AlertDialog;
import android.util.Log;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.jd.jt2.AppApplication;
import com.jd.jt2.app.bean.RiLiDataBean;
import com.jd.jt2.app.bean.SplashAdBean;
import com.jd.jt2.app.bean.UpdateBean;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import app.config.ApiUrls;
import app.dialog2.DialogUtils;
import app.prefs.StockUtils2;
import app.stock.optional.ResultCallback;

public class ErrorLogger implements Consumer {
    public static final ErrorLogger instance = new ErrorLogger();

    public static AlertDialog loadingDialog;
    public static final String TAG;

    static {
        TAG = "r5";
    }

    @Override
    public final void accept(Object obj) {
        // A value that is not a Throwable makes this cast throw ClassCastException.
        Throwable throwable = (Throwable) obj;
        String apiTag = ApiClient.TAG;
        // Logs under AppApi.TAG, not under this class's own TAG.
        Log.e(AppApi.TAG, throwable.getMessage(), throwable);
    }

    /**
     * Opens the loading dialog, then sends the request built by buildReservationRequest. The
     * success handler gets both the callback and the first argument, and failures go to the shared
     * ReservationAddErrorHandler.
     */
    public static void submitReservation(final String remark, final int reservationType, final String startTime, final long endTime, final long id, final String address, final ResultCallback<String> callback) {
        showLoading();
        ErrorLogger.buildReservationRequest(remark, reservationType, startTime, endTime, id, address).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new ReservationResponseConsumer(callback, remark), ReservationAddErrorHandler.instance, Functions.EMPTY_ACTION);
    }
    public static void reportInfoType(final String id, final String type) {
        ApiClient.INSTANCE.request(new NetModel.RequestModel().url(ApiUrls.reportInfoTypeUrl).addParam("infoId", id).addParam("type", type)).subscribeOn(Schedulers.io())
                .subscribe(MapResultConsumer.INSTANCE, SilentErrorConsumer2.INSTANCE, Functions.EMPTY_ACTION);
    }

    /**
     * Returns the request without any scheduler, so the caller decides threading. Keys are filled
     * from the arguments in this order: id from remark, address from startTime, startTime from
     * endTime, endTime from id, and remark from address. reservationType is sent as its decimal
     * string, and createdUser is taken from the current user's nickname at build time.
     */
    public static io.reactivex.rxjava3.core.Observable<JSONObject> buildReservationRequest(final String remark, final int reservationType, final String startTime, final long endTime, final long id, final String address) {
        NetModel.RequestModel requestModel = new NetModel.RequestModel().url(ApiUrls.reservationUrl).addParam("id", remark);
        requestModel = requestModel.addParam("reservationType", "" + reservationType).addParam("address", startTime);
        requestModel = requestModel.addParam("startTime", endTime).addParam("endTime", id).addParam("remark", address).addParam("createdUser", AppApplication.instance.getUserBean().nickname);
        return ApiClient.INSTANCE.requestJson(requestModel);
    }

    public static void queryReservationStatus(final String remark, final int reservationType, final String startTime, final long endTime, final long id, final String address, final ResultCallback<String> callback) {
        final NetModel.RequestModel content = new NetModel.RequestModel().url(ApiUrls.infoStatusUrl).addParam("infoId", remark);
        // Two steps: the status lookup for infoId runs first, and VideoGroupFunction maps its
        // result into a follow-up Observable using all six arguments. flatMap does not delay
        // errors and has no concurrency limit. No loading dialog is opened here.
        ApiClient.INSTANCE.request(content).flatMap(new VideoGroupFunction(remark, reservationType, startTime, endTime, id, address), false, Integer.MAX_VALUE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new ReservationResponseConsumer(callback, remark), new VideoGroupErrorConsumer(callback), Functions.EMPTY_ACTION);
    }
    /**
     * The first argument is sent as nickname and the second as phone.
     */
    public static void updateUserInfo(final String remark, final String reservationType, final ResultCallback<String> callback) {
        showLoading();
        final NetModel.RequestModel objectParams = new NetModel.RequestModel().url(ApiUrls.updateUserInfoUrl).addParam("phone", reservationType).addParam("nickname", remark);
        ApiClient.INSTANCE.requestJson(objectParams).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new JsonResponseConsumer(callback), QuietErrorConsumer.INSTANCE, Functions.EMPTY_ACTION);
    }


    /**
     * The month is sent one higher than given, so a zero-based index of 11 goes out as month 12.
     * The first argument is the year.
     */
    public static void loadCalendarData(final int reservationType, final int startTime, final ResultCallback<List<RiLiDataBean>> callback) {
        NetModel.RequestModel objectParams = new NetModel.RequestModel().url(ApiUrls.calendarDataUrl).addParam("month", startTime + 1).addParam("year", reservationType);
        ApiClient.INSTANCE.requestJson(objectParams).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new RiLiDataConsumer(callback), ReservationLoadErrorConsumer.INSTANCE, Functions.EMPTY_ACTION);
    }
    /**
     * Sends whatever ApiUrls.deviceToken holds when called. With no observeOn, both handlers run
     * on an io thread.
     */
    public static void uploadDeviceToken() {
        final NetModel.RequestModel objectParams = new NetModel.RequestModel().url(ApiUrls.uploadDeviceTokenUrl).addParam("deviceToken", ApiUrls.deviceToken);
        ApiClient.INSTANCE.request(objectParams).subscribeOn(Schedulers.io())
                .subscribe(LogSuccessConsumer.INSTANCE, NoOpErrorHandler.instance, Functions.EMPTY_ACTION);
    }

    public static void checkConfigFlag(final ResultCallback<Boolean> callback) {
        final NetModel.RequestModel objectParams = new NetModel.RequestModel().url(ApiUrls.configFlagUrl);
        // Both handlers wrap the same callback, so the caller is reached through either the
        // success path or the error path.
        ApiClient.INSTANCE.request(objectParams).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new SettingsMapHandler(callback), new ResultFalseErrorHandler(callback), Functions.EMPTY_ACTION);
    }
    public static void loadInfoDetail(final String remark, final ResultCallback<String> callback) {
        final NetModel.RequestModel content = new NetModel.RequestModel().url(ApiUrls.infoDetailUrl).addParam("infoId", remark);
        ApiClient.INSTANCE.request(content).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new ParamMapHandler(callback), new EmptyResultErrorHandler(callback), Functions.EMPTY_ACTION);
    }
    /**
     * Validation runs before any dialog or request. An empty number or one that InputUtils rejects
     * only shows a toast and returns, without calling the callback.
     */
    public static void sendSmsCode(final String remark, final ResultCallback<String> callback) {
        if (TextUtils.isEmpty(remark)) {
            CommonUtils.showToast(AppApplication.instance, "手机号不能为空");
            return;
        }
        if (!InputUtils.isPhoneNumber(remark)) {
            CommonUtils.showToast(AppApplication.instance, "手机号格式不正确");
            return;
        }
        showLoading();
        final NetModel.RequestModel loggable = new NetModel.RequestModel().url(ApiUrls.sendSmsCodeUrl).addParam("phone", remark);
        ApiClient.INSTANCE.requestJson(loggable).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new SmsCodeConsumer(callback), SmsCodeErrorHandler.instance, Functions.EMPTY_ACTION);
    }
    /**
     * The caller's error consumer receives network failures through ErrorForwardingConsumer and is
     * also handed to SplashAdHandler.
     */
    public static void loadSplashAd(@NonNull final Consumer<SplashAdBean> callback, @NonNull final Consumer<Throwable> callback2) {
        final NetModel.RequestModel loggable = new NetModel.RequestModel().url(ApiUrls.splashAdUrl).addParam("channel", "1");
        ApiClient.INSTANCE.requestJson(loggable).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new SplashAdHandler(callback, callback2), new ErrorForwardingConsumer(callback2), Functions.EMPTY_ACTION);
    }

    public static void bindTemplate(final String infoId, final String templateId, final ResultCallback<String> callback) {
        showLoading();
        final NetModel.RequestModel objectParams = new NetModel.RequestModel().url(ApiUrls.bindTemplateUrl).addParam("infoId", infoId).addParam("templateId", templateId);
        ApiClient.INSTANCE.requestJson(objectParams).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new JsonResponseConsumer2(callback), RequestTimeoutConsumer.INSTANCE, Functions.EMPTY_ACTION);
    }
    public static void queryInfoStatus(final String remark, final ResultCallback<String> callback) {
        final NetModel.RequestModel objectParams = new NetModel.RequestModel().url(ApiUrls.infoStatusUrl).addParam("infoId", remark);
        // Uses the same status endpoint and flatMap shape as queryReservationStatus, but continues
        // with VideoGroupLiveFunction and only the info id.
        ApiClient.INSTANCE.request(objectParams).flatMap(new VideoGroupLiveFunction(remark), false, Integer.MAX_VALUE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new MapListConsumer(callback), new LiveGroupErrorConsumer(callback), Functions.EMPTY_ACTION);
    }
    /**
     * Does nothing if no dialog was ever shown or if it is already closed. The field is not
     * cleared afterwards.
     */
    public static void dismissLoading() {
        if (ErrorLogger.loadingDialog != null && ErrorLogger.loadingDialog.isShowing()) {
            ErrorLogger.loadingDialog.dismiss();
        }
    }
    public static void showLoading() {
        // Attaches the dialog to whichever activity is on top at call time, replacing any
        // reference stored earlier.
        ErrorLogger.loadingDialog = DialogUtils.showLoadingDialog(AppApplication.getTopActivity());
    }
    /**
     * showDialog decides whether a loading dialog opens and is also passed to both handlers. The
     * request carries the installed version code as versionNo and app type "1".
     */
    public static void checkAppUpdate(final boolean showDialog, final ResultCallback<UpdateBean> callback) {
        if (showDialog) {
            showLoading();
        }
        final NetModel.RequestModel objectParams = new NetModel.RequestModel().url(ApiUrls.appUpdateUrl).addParam("appType", "1").addParam("versionNo", StockUtils2.getVersionCode(AppApplication.instance));
        ApiClient.INSTANCE.requestJson(objectParams).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new UpdateResponseHandler(showDialog, callback), new ErrorToastConsumer(showDialog), Functions.EMPTY_ACTION);
    }
    public static void uploadFile(final String pathname, final ResultCallback<String> callback) {
        showLoading();
        final NetModel.RequestModel addFile = new NetModel.RequestModel().url(ApiUrls.uploadFileUrl).addFile(new File(pathname));
        // The file goes as a form upload; the path is wrapped in a File without checking that it
        // exists.
        ApiClient.INSTANCE.requestJson(addFile.options(new NetModel.Options().contentType(NetModel.ContentType.FORM))).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new UploadResponseHandler(callback), UploadErrorHandler.instance, Functions.EMPTY_ACTION);
    }

}
