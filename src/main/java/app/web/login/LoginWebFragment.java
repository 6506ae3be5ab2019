/*
 * Hosts a login-related web page by screening each URL the WebView is about to open.
 * shouldOverrideUrlLoading decodes the URL, then either lets it load or consumes it. Consuming
 * means finishing the host, posting close events, loading a configured return URL, or handing the
 * link to another app through openAppOrFallback. onCreate reads the forgot-password flag from the
 * arguments and fetches forgetPwdReturnUrl from the cached config in the background, so the
 * forgot-password redirect only has a target once that fetch has filled the field.
 * onRequestPermissionsResult checks whether every requested permission was granted. If any was
 * refused, it shows a non-cancelable dialog that names the refused permissions and leads to a
 * settings screen.
 */
package app.web.login;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.config.cache.ConfigCache;
import app.event.WebViewCloseEvent;
import app.prefs.StockUtils2;
import app.stock.market.AppConfig;
import app.stock.track.TradeManager;
import app.ui.web.BaseWebFragment;
import app.ui.widget.DialogBuilder;
import app.util2.AppUtils;
import app.util2.DeviceInfo2;
import app.util2.DialogManager;
import app.util2.DismissListenerWrapper;

import com.jd.jr.stock.core.bean.AuthSuccess;
import com.jd.jr.stock.core.config.bean.CommonConfigBean;
import com.jd.jr.stock.frame.R;
import com.tencent.smtt.sdk.WebView;

import androidx.fragment.app.FragmentHostCallback;

import java.net.URL;
import java.net.URLDecoder;
import java.util.Objects;

/**
 * 登录相关的web页面：拦截url跳转，并处理权限申请结果
 */
public class LoginWebFragment extends BaseWebFragment {

    /**
     * Request code 0; the permission result handler below only branches on codes 1 and 2, so a
     * granted result with this code takes no action.
     */
    public static final int DEFAULT_REQUEST_CODE = 0;
    /**
     * 是否是忘记密码
     */
    public boolean isForgetPwd = false;
    /**
     * 模式
     */
    public int mode = 1;
    /**
     * 忘记密码后需要返回到的页面
     */
    public String forgetPwdReturnUrl;

    /**
     * Only stores the URL in the inherited url field; the second external-app branch in
     * shouldOverrideUrlLoading reads it back as its fallback page when the target app is missing.
     */
    @Override
    public void loadUrl(String url) {
        this.url = url;
    }

    /**
     * 设置url拦截
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true consumes the navigation so the WebView stays on its page; returning false
        // lets it load the URL. A malformed URL or a bad percent escape throws into the catch,
        // which returns false, so such a URL is loaded normally.
        try {
            // The URL is percent-decoded first so the substring checks below also match escaped
            // forms, e.g. %3A%2F%2F becomes ://.
            url = URLDecoder.decode(url, "utf-8");

            // An empty decoded URL is swallowed rather than loaded.
            if (TextUtils.isEmpty(url)) {
                return true;
            }

            // indexOf greater than 0 matches ".apk" anywhere after the first character, so such
            // links are never loaded.
            if (url.indexOf(".apk") > 0) {
                //去掉apk下载的url
                return true;
            }

            // The click time is recorded under the URL's host in the shared clickTimes map; this
            // branch does not return, so the URL still goes through every check below.
            if (!StockUtils2.isEmptyString(pendingUrl) && url.contains(pendingUrl)) {
                //1、取出host
                String host = new URL(url).getHost();
                //2、记录当前时间作为点击时间
                AppUtils.clickTimes.put(host, System.currentTimeMillis());
            }

            // In forgot-password mode, a jump to the login page is replaced by forgetPwdReturnUrl
            // when the config supplied one; either way the login page itself is not loaded.
            if (isForgetPwd) {
                if (url.contains("passport.m.example/user/login.action")) {
                    if (!TextUtils.isEmpty(forgetPwdReturnUrl)) {
                        webView.loadUrl(forgetPwdReturnUrl);
                    }
                    return true;
                }
            }
            // Password-reset success marker: without a safe_token the host activity is finished,
            // otherwise onPasswordResetSuccess runs; the URL is consumed in both cases.
            if (url.contains("jdstcok_fpwsuccess")) {
                String token = Uri.parse(url).getQueryParameter("safe_token");
                if (StockUtils2.isEmptyString(token)) {
                    //直接返回
                    if (host != null) {
                        host.finish();
                    }
                } else {
                    onPasswordResetSuccess();
                }
                return true;
            }

            // Both custom schemes go to an external app by package name. If the app is not
            // installed, the first falls back to a web download page and the second to the URL
            // last passed to loadUrl.
            if (url.contains("mqqapi://")) {
                openAppOrFallback("com.tencent.mobileqq", url, "https://a.app.qq.com/o/simple.jsp?pkgname=com.tencent.mobileqq");
                return true;
            }
            if (url.contains("weixin://")) {
                openAppOrFallback("com.tencent.mm", url, this.url);
                return true;
            }
            // Reaching the real-name authentication page over http or https posts a close event
            // and an AuthSuccess event, then finishes the host activity.
            if (url.startsWith("http://realname.m.example/realnameauthent.html") || url.startsWith("https://realname.m.example/realnameauthent.html")) {
                // 关闭当前页面
                StockUtils2.postEvent(new WebViewCloseEvent());
                StockUtils2.postEvent(new AuthSuccess());
                host.finish();
                return true;
            }
            // A login callback reporting success runs onPasswordResetSuccess only when a
            // safe_token is present; the URL is consumed either way.
            if (url.contains("typelogin_in=wjlogin&status=true")) {
                String token = Uri.parse(url).getQueryParameter("safe_token");
                if (!StockUtils2.isEmptyString(token)) {
                    onPasswordResetSuccess();
                }
                return true;
            }
            // Any remaining non-http(s) URL is sent to the system as a browsable ACTION_VIEW
            // intent. Clearing the component and selector leaves resolution to the URI alone. If
            // no activity can handle it, startActivity throws into the catch and the WebView loads
            // the URL instead.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                if (!StockUtils2.isEmptyString(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    host.startActivity(intent);
                }
                return true;
            }
            // Plain http and https URLs that matched no rule load normally in the WebView.
            return false;
        } catch (Exception e) {
            // Stack traces are printed only in debug builds.
            if (AppConfig.debug) {
                e.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Opens url in the app with package pkgName, or fallbackUrl when that package is not
     * installed, through a browsable ACTION_VIEW intent in a new task. Every exception is
     * swallowed, so a detached fragment or a missing handler makes the call do nothing.
     */
    public final void openAppOrFallback(String pkgName, String url, String fallbackUrl) {
        String target = url;
        if (!DeviceInfo2.getInstance(host).isPackageInstalled(pkgName)) {
            target = fallbackUrl;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(target));
            // getHost() is null when the fragment is not attached; the exception thrown here is
            // caught below, so no activity is started.
            Object fragmentHost = getHost();
            if (fragmentHost == null) {
                throw new IllegalStateException("Fragment " + this + " not attached to Activity");
            }
            startActivity(intent);
        } catch (Exception ignored) {
        }

    }

    /**
     * Reads launch arguments, starts the config fetch for the forgot-password return URL, and
     * switches the host window to a translucent pixel format.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mBundle = this.getArguments();
        if (mBundle != null) {
            if (mBundle.containsKey("isURLNeedOtherParam")) {
                mBundle.getBoolean("isURLNeedOtherParam");
            }

            // getBoolean returns false for an absent key, so forgot-password mode stays off unless
            // the caller sets it.
            isForgetPwd = mBundle.getBoolean("isForgetPwd");
        }

        /* 配置文件中获取忘记密码的跳转链接 */
        ConfigCache.getInstance().fetchConfig(host, "textInfo", new ConfigCache.ConfigListener() {
            // Config callback for "textInfo": returns true only when a non-empty
            // forgetPwdReturnUrl arrived. A blank value is stored as "" and returns false. Missing
            // data or text objects leave the field unchanged and return false.
            @Override
            public boolean onConfigLoaded(final CommonConfigBean commonConfigBean) {
                if (commonConfigBean != null && commonConfigBean.data != null && commonConfigBean.data.text != null) {
                    forgetPwdReturnUrl = commonConfigBean.data.text.forgetPwdReturnUrl;
                    if (StockUtils2.isEmptyString(forgetPwdReturnUrl)) {
                        forgetPwdReturnUrl = "";
                        return false;
                    }
                    return true;
                }
                return false;
            }
        });

        // 窗口使用半透明像素格式
        host.getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    /**
     * Hook invoked by both safe_token branches of shouldOverrideUrlLoading.
     */
    public final void onPasswordResetSuccess() {
    }

    /**
     * 用户选择权限后的回调
     *
     * @param requestCode  请求时传递的requestCode
     * @param permissions  权限，大多只有一个
     * @param grantResults 用户权限设置结果, 0:同意，-1:拒绝
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Counts the granted entries, and the result is granted only if every entry is. A null or
        // empty result array also counts as granted. For example, results {0, -1} give ret = 1 of
        // 2, so the refusal path runs.
        boolean isGrantResult = true;

        if (grantResults == null || grantResults.length == 0) {
            isGrantResult = true;
        } else {
            int ret = 0;

            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    ret++;
                }
            }

            if (ret != grantResults.length) {
                isGrantResult = false;
            } else {
                isGrantResult = true;
            }
        }

        // Granted with code 1 or 2: fetches the TradeManager instance and checks the host context;
        // any other code does nothing.
        if (isGrantResult) {
            //用户同意
            if (1 == requestCode) {
                TradeManager tradeManager = TradeManager.getInstance();
                Objects.requireNonNull(tradeManager);
                AppUtils.isContextValid(host);
            } else if (2 == requestCode) {
                TradeManager tradeManager = TradeManager.getInstance();
                Objects.requireNonNull(tradeManager);
                AppUtils.isContextValid(host);
            }
        } else {
            // Refused: each requested permission is rechecked on its own against the current grant
            // state rather than read from grantResults. Camera, microphone and storage permissions
            // that are still missing add their display names to a comma-separated list.
            if (permissions.length > 0) {
                String tipContent = "";
                for (String permission : permissions) {
                    String[] temp = new String[1];
                    temp[0] = permission;
                    // True when the filter returns no ungranted entry, meaning the permission is
                    // currently held.
                    boolean isContainPermission = (StockUtils2.filterUngrantedPermissions(host, temp).length > 0 ? false : true);
                    if (!isContainPermission) {
                        String permissionName = "";
                        switch (permission) {
                            case Manifest.permission.CAMERA:
                                permissionName = "相机";
                                // The contains check keeps names unique, so refusing both storage
                                // permissions adds "存储空间" once.
                                if (!tipContent.contains(permissionName)) {
                                    tipContent = tipContent + permissionName + ",";
                                }
                                break;
                            case Manifest.permission.RECORD_AUDIO:
                                permissionName = "麦克风";
                                if (!tipContent.contains(permissionName)) {
                                    tipContent = tipContent + permissionName + ",";
                                }
                                break;
                            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            case Manifest.permission.READ_EXTERNAL_STORAGE:
                                permissionName = "存储空间";
                                if (!tipContent.contains(permissionName)) {
                                    tipContent = tipContent + permissionName + ",";
                                }
                                break;
                        }
                    }
                }
                // Drops the trailing comma, e.g. "相机,麦克风," becomes "相机,麦克风". If none of the three
                // kinds was refused, tipContent stays empty and the message names no permission.
                if (!TextUtils.isEmpty(tipContent) && tipContent.length() > 0) {
                    //去掉最后一个逗号
                    tipContent = tipContent.substring(0, tipContent.length() - 1);
                }
                DialogManager dialogManager = DialogManager.getInstance();
                Context context = host;
                String title = "提示";
                String message = "为保证您正常地使用此功能，需要获取您的" + tipContent + "使用权限，请允许";
                String confirmText = "去设置";
                String cancelText = "取消";
                String confirmColor = null;
                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                };
                // Opens a manufacturer-specific permission screen chosen by an exact,
                // case-sensitive match on Build.MANUFACTURER. Any other value goes to the app
                // settings page. Any exception while starting the chosen screen also falls back to
                // the app settings page.
                DialogInterface.OnClickListener settingsListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Context context = host;
                        if (context != null) {
                            try {
                                switch (Build.MANUFACTURER) {
                                    case "Huawei":
                                        Intent intent = new Intent();
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("packageName", "com.jd.jr.stock.frame");
                                        ComponentName comp = new ComponentName("com.huawei.systemmanager",
                                                "com.huawei.permissionmanager.ui.MainActivity");
                                        intent.setComponent(comp);
                                        context.startActivity(intent);
                                        break;
                                    case "Xiaomi":
                                        // Only the value "v5" uses the standard application
                                        // details screen; every other value, including null, opens
                                        // the vendor permission editor.
                                        String miuiVersion = StockUtils2.readSystemPropertyLogged("ro.miui.ui.version.name");
                                        Intent localIntent;
                                        if ("v5".equals(miuiVersion)) {
                                            Uri packageURI = Uri.parse("package:" + context.getApplicationInfo().packageName);
                                            localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                        } else {
                                            localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                                            localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                                            localIntent.putExtra("extra_pkgname", context.getPackageName());
                                        }
                                        context.startActivity(localIntent);
                                        break;
                                    case "Meizu":
                                        Intent meizuIntent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                                        meizuIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                        meizuIntent.putExtra("packageName", "com.jd.jr.stock.frame");
                                        context.startActivity(meizuIntent);
                                        break;
                                    case "Sony":
                                        Intent sonyIntent = new Intent();
                                        sonyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        sonyIntent.putExtra("packageName", "com.jd.jr.stock.frame");
                                        ComponentName sonyComp = new ComponentName("com.sonymobile.cta",
                                                "com.sonymobile.cta.SomcCTAMainActivity");
                                        sonyIntent.setComponent(sonyComp);
                                        context.startActivity(sonyIntent);
                                        break;
                                    case "OPPO":
                                        Intent oppoIntent = new Intent();
                                        oppoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        oppoIntent.putExtra("packageName", "com.jd.jr.stock.frame");
                                        ComponentName oppoComp = new ComponentName("com.color.safecenter",
                                                "com.color.safecenter.permission.PermissionManagerActivity");
                                        oppoIntent.setComponent(oppoComp);
                                        context.startActivity(oppoIntent);
                                        break;
                                    case "Letv":
                                        Intent letvIntent = new Intent();
                                        letvIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        letvIntent.putExtra("packageName", "com.jd.jr.stock.frame");
                                        ComponentName letvComp = new ComponentName("com.letv.android.letvsafe",
                                                "com.letv.android.letvsafe.PermissionAndApps");
                                        letvIntent.setComponent(letvComp);
                                        context.startActivity(letvIntent);
                                        break;
                                    case "LG":
                                        Intent lgIntent = new Intent(Intent.ACTION_MAIN);
                                        lgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        lgIntent.putExtra("packageName", "com.jd.jr.stock.frame");
                                        ComponentName LgComp = new ComponentName("com.android.settings",
                                                "com.android.settings.Settings$AccessLockSummaryActivity");
                                        lgIntent.setComponent(LgComp);
                                        context.startActivity(lgIntent);
                                        break;
                                    default:
                                        StockUtils2.openAppSettings(context);
                                        break;
                                }
                            } catch (Exception e) {
                                //跳转失败时打开应用设置页
                                StockUtils2.openAppSettings(context);
                            }
                        }
                    }
                };
                Objects.requireNonNull(dialogManager);
                // The dialog is shown only when the context is valid and DialogManager holds no
                // dialog for it, which keeps repeated refusals from stacking dialogs.
                if (AppUtils.isContextValid(context, true) && dialogManager.getDialog(context) == null) {
                    DialogBuilder builder = new DialogBuilder(context);
                    // The shared common_dialog_title resource is used only when title is blank, so
                    // here the literal title is shown.
                    builder.title = TextUtils.isEmpty(title) ? context.getString(R.string.common_dialog_title) : title;
                    builder.titleVisible = true;
                    builder.message = message;
                    builder.messageCentered = false;
                    if (!TextUtils.isEmpty(confirmText)) {
                        builder.positiveText = confirmText;
                        builder.positiveListener = settingsListener;
                        try {
                            if (!TextUtils.isEmpty(confirmColor)) {
                                builder.positiveTextColor = Color.parseColor(confirmColor);
                            }
                        } catch (Exception e) {
                            if (AppConfig.debug) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(cancelText)) {
                        builder.negativeText = cancelText;
                        builder.negativeListener = cancelListener;
                    }
                    Dialog dialog = builder.create();
                    // Neither the back key nor a tap outside closes the dialog, so the user must
                    // press one of its two buttons.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.setOnDismissListener(new DismissListenerWrapper(dialogManager, context, null));
                    dialog.show();
                    // The dialog is registered under the context's simple class name; the dismiss
                    // wrapper receives the same manager and context.
                    dialogManager.putDialog(context.getClass().getSimpleName(), dialog);
                }
            }
        }
    }

}
