/*
 * Turns the result codes of HTTP responses into UI reactions. Security errors 20001, 3 and 9 force
 * a local logout: cached config versions are reset, a logout call is sent, login data, cookies and
 * web storage are cleared, and a two-button dialog is shown. AppUtils.contextChecked guards that
 * dialog, and the three listener classes reset it. Security errors 6 and 8 hand the request to
 * KeyManager. Codes 50001, 50002 and 50003 lead to a login callback, a toast and a confirm dialog.
 * Any other code maps to a fixed text shown only in debug builds.
 */
package app.auth.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.config.cache.ConfigCache;
import app.data.holder.DataHolder;
import app.event.LogoutEvent;
import app.login.state.LoginStatus;
import app.auth.key.KeyApi;
import app.auth.key.KeyManager;
import app.auth.key.KeyUpdater;
import app.network.http.HttpRequest;
import app.quote.cache.CacheOptions.Listener;
import app.prefs.SharedPrefs;
import app.prefs.StockUtils2;
import app.stock.market.AppConfig;
import app.stock.track.TradeManager;
import app.user.UserUtils;
import app.util2.AppUtils;
import app.util2.DialogManager;
import app.util2.MessageHelper;
import com.selroza.stock.utils.StockUtils;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebStorage;

import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

/**
 * Has no state of its own; the single instance is created when SingletonHolder is first touched,
 * which the JVM initializes lazily and once.
 */
public class ResultDialogHelper {

    public static class SingletonHolder {
        public static final ResultDialogHelper instance = new ResultDialogHelper();
    }

    private ResultDialogHelper() {
    }

    /**
     * ResultCallback：结果回调
     */
    public class ResultCallback implements Listener {

        private ResultCallback() {
        }

        /**
         * Returns true for a null context and for security codes 6 and 8 after the key request
         * starts. Every other path returns false, including the logout path.
         */
        @Override
        public boolean handleResult(Context ctx, boolean showToast, boolean isSecurityError,
                String code, String message, HttpRequest request) {
            if (ctx == null) {
                return true;
            }
            // These three codes count only when isSecurityError is set. Without it they fall
            // through to the generic mapping, match no case, and leave an empty text.
            if (isSecurityError && ("20001".equals(code) || "3".equals(code) || "9".equals(code))) {
                ResultDialogHelper helper = ResultDialogHelper.this;
                Objects.requireNonNull(helper);
                if (!AppUtils.contextChecked && AppUtils.isContextValid(ctx, true)) {
                    // Double-checked creation under the class lock, so concurrent callers build
                    // only one DataHolder.
                    if (DataHolder.instance == null) {
                        synchronized (DataHolder.class) {
                            if (DataHolder.instance == null) {
                                DataHolder.instance = new DataHolder();
                            }
                        }
                    }
                    DataHolder dataHolder2 = DataHolder.instance;
                    Context applicationContext = ctx.getApplicationContext();
                    Objects.requireNonNull(dataHolder2);
                    StockUtils2.clearNetHistoryTemp(applicationContext);
                    ConfigCache instance = ConfigCache.getInstance();
                    // Stores "0" as the cached version of each named config entry below.
                    instance.saveVersion(applicationContext, "stock", "0");
                    instance.saveVersion(applicationContext, "privacySetting330", "0");
                    instance.saveVersion(applicationContext, "newPrivacySetting330_1", "0");
                    instance.saveVersion(applicationContext, "expert", "0");
                    instance.saveVersion(applicationContext, "trade", "0");
                    instance.saveVersion(applicationContext, "couponConfig", "0");
                    instance.saveVersion(applicationContext, "club-report", "0");
                    instance.saveVersion(applicationContext, "person", "0");
                    instance.saveVersion(applicationContext, "community_rules", "0");
                    instance.saveVersion(applicationContext, "report", "0");
                    instance.saveVersion(applicationContext, "baseInfo", "0");
                    instance.saveVersion(applicationContext, "interInfo", "0");
                    instance.saveVersion(applicationContext, "guessInfo", "0");
                    instance.saveVersion(applicationContext, "urlInfo", "0");
                    instance.saveVersion(applicationContext, "textInfo", "0");
                    instance.saveVersion(applicationContext, "shareInfo", "0");
                    instance.saveVersion(applicationContext, "urlWhiteList", "0");
                    instance.saveVersion(applicationContext, "xjk_posi_alert_showInterval", "0");
                    instance.saveVersion(applicationContext, "sdkOpenAppOpt", "0");
                    instance.saveVersion(applicationContext, "sdkOpenAppArticleDetail ", "0");
                    // Clears the shared click-count record kept in AppUtils.
                    AppUtils.clickTimes.clear();
                    KeyManager instance2 = KeyManager.getInstance();
                    Objects.requireNonNull(instance2);
                    // Builds a KeyApi request on channel 0 and sends logout on the io scheduler;
                    // KeyUpdater, bound to the key manager and application context, receives the
                    // result.
                    HttpRequest logoutRequest = new HttpRequest();
                    logoutRequest.channel = 0;
                    logoutRequest.createWithTypeAndMode(applicationContext, KeyApi.class, 3, 0);
                    logoutRequest.observe(new KeyUpdater(instance2, applicationContext),
                            ((KeyApi) logoutRequest.service).logout().subscribeOn(Schedulers.io()));
                    // In local mode only the trade cache is cleared and a LogoutEvent is posted;
                    // otherwise login state, cookies, two preference entries, web storage and the
                    // trade cache are all cleared.
                    if (AppConfig.isLocalMode) {
                        StockUtils.clearTradeCache(applicationContext);
                        StockUtils2.postEvent(new LogoutEvent());
                    } else {
                        Objects.requireNonNull(dataHolder2.data);
                        Objects.requireNonNull(TradeManager.getInstance());
                        AppUtils.clearLoginState(applicationContext);
                        CookieManager instance3 = CookieManager.getInstance();
                        // flush writes the cookie removal to persistent storage right away instead
                        // of waiting for the periodic sync.
                        instance3.removeAllCookie();
                        instance3.flush();
                        SharedPrefs sharedPrefs = SharedPrefs.getInstance(applicationContext);
                        Objects.requireNonNull(sharedPrefs);
                        // Each removal has its own try block so a failure in one does not skip the
                        // later ones; commit writes synchronously before moving on.
                        try {
                            SharedPreferences sharedPreferences = sharedPrefs.prefs;
                            if (sharedPreferences != null) {
                                sharedPreferences.edit().remove("first_simu_account").commit();
                            }
                        } catch (Exception e2) {
                        }
                        SharedPrefs sharedPrefs2 = SharedPrefs.getInstance(applicationContext);
                        Objects.requireNonNull(sharedPrefs2);
                        try {
                            SharedPreferences sharedPreferences2 = sharedPrefs2.prefs;
                            if (sharedPreferences2 != null) {
                                sharedPreferences2.edit().remove("jdstock_fund_info_is_show").commit();
                            }
                        } catch (Exception e3) {
                        }
                        // A failure while wiping web storage is ignored so the logout still
                        // reaches the dialog.
                        try {
                            WebStorage.getInstance().deleteAllData();
                        } catch (Exception e4) {
                        }
                        int value = UserUtils.initialValue;
                        StockUtils.clearTradeCache(applicationContext);
                        LoginStatus.LOGIN_OUT.getValue();
                    }
                    AppUtils.contextChecked = true;
                    // One LogoutEvent is shared by both buttons, and whichever is tapped posts it.
                    LogoutEvent task = new LogoutEvent();
                    DialogManager instance4 = DialogManager.getInstance();
                    NavigateClickListener navigateListener = new NavigateClickListener(helper, task, ctx);
                    LoginClickListener loginListener = new LoginClickListener(helper, task, ctx);
                    DismissListener dismissListener = new DismissListener(helper);
                    // "取消" routes through NavigateClickListener and "去登录" through
                    // LoginClickListener, while closing the dialog runs DismissListener; each one
                    // clears contextChecked.
                    instance4.showDialogWithButtons(ctx, "提示", true, message, "取消", navigateListener, "去登录",
                            loginListener, null, dismissListener, false);
                }
            } else {
                // 6: 签名错误; 8:key失效
                if (isSecurityError && ("6".equals(code) || "8".equals(code))) {
                    // Hands the failed request to KeyManager with the context; nothing else
                    // happens for these codes.
                    KeyManager.getInstance().requestKey(ctx, request);
                    return true;
                } else if ("50001".equals(code)) {
                    ResultDialogHelper helper2 = ResultDialogHelper.this;
                    Objects.requireNonNull(helper2);
                    try {
                        // Login with callback starts only for a non-empty message; any exception
                        // is swallowed, with a stack trace printed only in debug builds.
                        if (!StockUtils2.isEmptyString(message)) {
                            StockUtils.loginWithCallback(ctx, new ActionData(helper2, ctx, message));
                        }
                    } catch (Exception e5) {
                        if (AppConfig.debug) {
                            e5.printStackTrace();
                        }
                    }
                } else if ("50002".equals(code)) {
                    // 50002：toast提示
                    MessageHelper.postMessage(ctx, message);
                } else if ("50003".equals(code)) {
                    // 50003:弹窗
                    DialogManager instance5 = DialogManager.getInstance();
                    // One-button dialog whose button only dismisses it.
                    instance5.showConfirmDialog(ctx, "提示", message, "知道了",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                } else {
                    ResultDialogHelper helper3 = ResultDialogHelper.this;
                    Objects.requireNonNull(helper3);
                    // Two-step mapping from code string to index, then index to text. For example,
                    // "-2" becomes 3, which gives "组调用部分异常", while an unknown code becomes -1,
                    // matches no case, and leaves str empty.
                    String str = "";
                    int value2 = 0;
                    // code must be non-null here, since both hashCode and the string switch
                    // dereference it.
                    code.hashCode();
                    switch (code) {
                        case "-1":
                            value2 = 2;
                            break;
                        case "-2":
                            value2 = 3;
                            break;
                        case "-4":
                            value2 = 4;
                            break;
                        case "100001":
                            value2 = 5;
                            break;
                        case "100002":
                            value2 = 6;
                            break;
                        case "6":
                            value2 = 0;
                            break;
                        case "8":
                            value2 = 1;
                            break;
                        default:
                            value2 = -1;
                            break;
                    }
                    switch (value2) {
                        case 0:
                            str = "签名错误";
                            break;
                        case 1:
                            str = "key失效";
                            break;
                        case 2:
                            str = "系统现在有点忙，稍后再试试~";
                            break;
                        case 3:
                            str = "组调用部分异常";
                            break;
                        case 4:
                            str = "重复请求";
                            break;
                        case 5:
                            str = "参数错误";
                            break;
                        case 6:
                            str = "网关接口异常";
                            break;
                    }
                    // The text is shown only in debug builds and when the caller asked for a
                    // toast, so release builds stay silent here.
                    if (AppConfig.debug && showToast) {
                        MessageHelper.postMessage(ctx, str);
                    }
                }
            }
            // Shared end for the logout, 50001, 50002, 50003 and generic paths.
            return false;
        }
    }
}
