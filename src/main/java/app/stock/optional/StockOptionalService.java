/*
 * Implements the StockBridge hooks that the stock module calls into the host app, many of them as
 * empty stubs or fixed return values. The working paths are login, search, sharing and the
 * watchlist ("自选") status. Watchlist handling depends on login. Signed-in users are served by
 * requests to the /customer/app/optional endpoints under ApiUrls.baseUrl. Signed-out users read
 * and write a JSON map of stock codes kept in KeyValueStore under "save_stock_code". Signed-in
 * writes share the static listener and dialog fields of StockSubscriptionHelper, and a non-null
 * listener also stops overlapping requests.
 */
package app.stock.optional;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import app.config.ApiUrls;
import app.stock.bridge.StockAttCallback;
import app.stock.bridge.StockBridge;
import app.dialog2.DialogUtils;
import app.dialog2.SharePopup;
import app.net.StringHelper;
import app.util2.AppUtils;
import app.util.DialogDismissConsumer;
import app.util.FinishTask;
import app.util.JsonUtils;
import app.util.KeyValueStore;
import app.util.LoginHelper;
import app.util.MapDialogConsumer;
import app.util.NetworkClient;
import app.util.ShareImageRunnable;
import app.util.StockDialogErrorConsumer;
import app.util.StockErrorConsumer2;
import app.util.StockErrorHandler;
import app.util.StockSubscriptionHelper;
import app.util.UserInfoConsumer;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.lib.model.NetModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

public class StockOptionalService implements StockBridge {

    @Override
    public void jumpWebView(Context context, String url, String title, boolean showShare) {

    }

    @Override
    public void jumpJrFundDetail(Context context, String fundCode) {
    }

    @Override
    public String getJrAppVersion(Context context) {
        // The version is a fixed string, not read from the package, and the channel and pin
        // methods below return null, so callers must handle null.
        return "1.0";
    }

    @Override
    public String getJrChannel(Context context) {
        return null;
    }

    @Override
    public String getJrPin(Context context) {
        return null;
    }

    @Override
    public void jumpJrPageByScheme(Context context, String scheme) {

    }

    @Override
    public void jumpLogin(Context context) {
        // Starts LoginActivity with no extras bundle.
        AppUtils.startActivityWithBundle(context, LoginActivity.class, null);
    }

    /**
     * 股票分享
     */
    @Override
    public void doStockShare(Activity activity, String imgUrl, String title, String stockCode, String imagePath) {
        Bitmap image = StockSubscriptionHelper.pendingBitmap;
        SharePopup mSharePop = new SharePopup(activity);

        // Handler() binds to the calling thread's Looper, so this must be called on a thread that
        // has one. The share runnable runs after the current message finishes and receives
        // imagePath and the new popup.
        new Handler().post(new ShareImageRunnable(activity, imagePath, mSharePop));
    }

    @Override
    public void jumpGlobalSearch(Context context) {
        NoActionBarWebContainer.openUrlWithToken(context, ApiUrls.searchUrl);
    }

    @Override
    public void getStockAttStatus(Context context, String stockCode, StockAttCallback callback) {
        Bitmap image = StockSubscriptionHelper.pendingBitmap;

        // Signed-in users get the status from the server. The callback is passed to both
        // consumers, so the answer arrives later on the main thread rather than before this method
        // returns.
        if (LoginHelper.isLoggedIn()) {
            NetModel.RequestModel req = new NetModel.RequestModel();
            StringBuilder builder = new StringBuilder();
            String baseUrl = ApiUrls.baseUrl;
            NetModel.RequestModel request = StringHelper.setRequestUrl(builder, baseUrl,
                    "/customer/app/optional/getOptionStatus", req).addParam("stockCode", stockCode);
            // The request runs on the io scheduler and results are delivered on the main thread.
            // In RxJava the position of subscribeOn in the chain does not change the thread that
            // subscribes.
            NetworkClient.INSTANCE.request(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new UserInfoConsumer(callback), new StockErrorHandler(callback), Functions.EMPTY_ACTION);
        } else {
            // The signed-out path answers synchronously from the locally cached JSON map, and a
            // missing entry yields the empty default.
            String stockCodes = KeyValueStore.cache.decodeString("save_stock_code", "");
            if (AppUtils.isEmptyStr(stockCodes)) {
                callback.onStatusChanged(false);
            } else {
                // Only the map keys are checked. With a stored {"600000": ...} and stockCode
                // "600000" the callback gets true, and any other code gets false.
                Map<?, ?> stockMap = (Map<?, ?>) JsonUtils.fromJson(stockCodes, JsonUtils.MAP_STRING_TYPE);
                if (stockMap.containsKey(stockCode)) {
                    callback.onStatusChanged(true);
                } else {
                    callback.onStatusChanged(false);
                }
            }
        }
    }

    @Override
    public void setStockAttStatus(Context context, String url, boolean show, StockAttCallback callback) {
        Bitmap sharedImage = StockSubscriptionHelper.pendingBitmap;
        AppUtils.prepareAction(null);

        if (LoginHelper.isLoggedIn()) {
            //已登录 没有进行中的自选请求时才执行
            if (null == StockSubscriptionHelper.listener) {
                //添加自选
                if (show) {
                    // Setting listener marks a request as in flight and stores the callback in
                    // shared static state. The consumers below are argument-less singletons, so
                    // this field and the dialog are the only link shown between this call and
                    // them. Until listener is set back to null, later signed-in calls return
                    // without invoking any callback.
                    StockSubscriptionHelper.listener = callback;
                    // The loading dialog is attached to the app's current top activity and kept in
                    // the shared dialog field alongside the listener.
                    StockSubscriptionHelper.dialog = DialogUtils.showLoadingDialog(AppApplication.getTopActivity());
                    NetModel.RequestModel req = new NetModel.RequestModel();
                    StringBuilder builder = new StringBuilder();
                    String baseUrl = ApiUrls.baseUrl;
                    NetModel.RequestModel request = StringHelper.setRequestUrl(builder, baseUrl,
                            "/customer/app/optional/insertOptionalStock", req).addParam("stockCode", url);
                    NetworkClient.INSTANCE.request(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(DialogDismissConsumer.INSTANCE, StockErrorConsumer2.INSTANCE, Functions.EMPTY_ACTION);
                } else {
                    //删除自选
                    StockSubscriptionHelper.listener = callback;
                    StockSubscriptionHelper.dialog = DialogUtils.showLoadingDialog(AppApplication.getTopActivity());
                    NetModel.RequestModel req = new NetModel.RequestModel();
                    StringBuilder builder = new StringBuilder();
                    String baseUrl = ApiUrls.baseUrl;
                    // Removal goes through the list-update endpoint with status "0", and the same
                    // url parameter is sent as stockCode.
                    NetModel.RequestModel request = StringHelper.setRequestUrl(builder, baseUrl,
                            "/customer/app/optional/updateOptionalStockList", req)
                            .addParam("status", "0")
                            .addParam("stockCode", url);
                    NetworkClient.INSTANCE.request(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(MapDialogConsumer.INSTANCE, StockDialogErrorConsumer.instance, Functions.EMPTY_ACTION);
                }
            }
        } else {
            //未登录直接操作本地的自选
            StockSubscriptionHelper.updateStockCode(url, show);
            // Signed-out changes are applied locally at once, then FinishTask runs 500 ms later on
            // the calling thread's Looper. The callback is not used on this path.
            new Handler().postDelayed(FinishTask.instance, 500);
        }
    }

    @Override
    public void reportStockData(String stockEventId, String eventType, String eventLabel, String pageLabel) {
    }
}
