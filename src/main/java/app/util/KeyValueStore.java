/*
 * Holds one shared MMKV store that this class and its subclasses read and write, along with static
 * helpers for the status bar, the header skin and WebViews. The status bar helpers change window
 * flags and decor-view system UI bits, and isStatusBarDark reads those bits back. getSkinUrl picks
 * the active skin from a JSON list cached in the store. attachWebView configures a WebView and
 * installs PageChromeClient, which parks a pending file chooser in the static filePathCallback
 * until the activity result comes back. It also hands full-screen video to tasks run on the UI
 * thread. destroyWebView removes the bridge under the same name that attachWebView registered it
 * with.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.jd.jt2.app.bean.SkinBean;
import com.jd.jt2.lib.interfaces.JavaScriptInterface;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.activity.events.BaseActivity;
import app.common.event.ThemeColor;

/**
 * The app's key-value store (MMKV) together with the status bar and WebView helpers the screens share.
 */
public class KeyValueStore {
    /** Name under which pages reach JavaScriptInterface. */
    public static final String JS_BRIDGE = "android";

    /**
     * The single store instance, created when the class is first used; AppConfig reads the skin
     * list through it as well.
     */
    public static final MMKV cache = MMKV.defaultMMKV();

    /** The file chooser of the WebView that waits for WebContainer.onActivityResult (request 101). */
    public static ValueCallback<Uri[]> filePathCallback;
    /** Set while a page's video is shown full screen. */
    public static WebChromeClient.CustomViewCallback customViewCallback;

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name; an id of 0 means it was not found, and the
        // height is then reported as 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isNightMode(Context context) {
        // The mask keeps only the night bits of uiMode, so NIGHT_NO and NIGHT_UNDEFINED both give
        // false.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /**
     * BLACK gives dark status bar text and icons, WHITE light ones. A page may send the choice as
     * "0"/"1" or "black"/"white".
     */
    public static void setStatusBarColor(Activity activity, Object theme) {
        // A ThemeColor is used as is; anything else goes through String.valueOf, so null becomes
        // "null" and maps to WHITE, as do "1" and "white", while "0" and "black" in any case map
        // to BLACK.
        ThemeColor color = theme instanceof ThemeColor ? (ThemeColor) theme
                : "0".equals(String.valueOf(theme)) || "black".equalsIgnoreCase(String.valueOf(theme))
                ? ThemeColor.BLACK : ThemeColor.WHITE;
        Window window = activity.getWindow();
        // The window must draw the system bar backgrounds for setStatusBarColor to take effect;
        // colour 0 is transparent, so the content shows through the bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
        View decor = window.getDecorView();
        // ORs into the current flags so other system UI bits survive, and lets the layout extend
        // under the status bar without jumping when bars appear.
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The LIGHT_STATUS_BAR bit is what gives dark icons; it is cleared for WHITE so that an
        // earlier BLACK call does not linger.
        decor.setSystemUiVisibility(color == ThemeColor.BLACK ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Over a header image the text stays light; night mode keeps it light too. */
    public static void applyDefaultStyle(Activity activity) {
        setStatusBarColor(activity, ThemeColor.WHITE);
    }

    /**
     * Only night mode decides this; the activity's current status bar flags are not read.
     */
    public static boolean usesDefaultStyle(Activity activity) {
        return isNightMode(activity);
    }

    /** True when the status bar shows dark text and icons. */
    public static boolean isStatusBarDark(Activity activity) {
        // Reads the bit that setStatusBarColor sets for BLACK, so it reflects the last call made
        // through these helpers.
        return (activity.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    public static void resetStatusBar(Activity activity) {
        // Dark text and icons, the opposite of applyDefaultStyle.
        setStatusBarColor(activity, ThemeColor.BLACK);
    }

    /** The skin image in force: the first enabled skin whose time window holds now. */
    public static String getSkinUrl() {
        // The cache key defaults to "[]", so a missing entry gives an empty list; a null result
        // from the parser is reported as no skin.
        List<SkinBean> skins = CommonUtils.parseJsonArray(cache.decodeString("skin_beans_cache", "[]"), SkinBean.class);
        if (skins == null) return null;
        long now = System.currentTimeMillis();
        for (SkinBean skin : skins) {
            // Skins are checked in list order and the first match wins; an unreadable start counts
            // as always begun and an unreadable end as never over.
            if (skin.status == 1 && parseTime(skin.startTime, Long.MIN_VALUE) <= now
                    && now <= parseTime(skin.endTime, Long.MAX_VALUE)) {
                return skin.url;
            }
        }
        return null;
    }

    private static long parseTime(String time, long fallback) {
        try {
            // A null or malformed time throws and is caught, which yields the fallback; the text
            // is read in the device's time zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (Exception e) {
            return fallback;
        }
    }

    /** Opens the installer for an update that DownloadManager has finished. */
    public static void installApk(Activity activity, long downloadId) {
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Null unless the download finished successfully, in which case nothing is opened.
        Uri uri = manager.getUriForDownloadedFile(downloadId);
        if (uri == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The installer runs in another app, so it is granted read access to this content uri;
        // NEW_TASK starts it in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /**
     * Settings, page client, JS bridge, alerts, file chooser and (with a container) full-screen video.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public static void attachWebView(Activity activity, WebView webView, FrameLayout videoContainer) {
        // Wide viewport with overview mode fits pages to the screen width, and media may start
        // without a user gesture so embedded video can autoplay.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebViewClient(new PageLoadWebViewClient(webView, null));
        // Registered under JS_BRIDGE; destroyWebView removes it by that same name.
        webView.addJavascriptInterface(new JavaScriptInterface(activity, webView), JS_BRIDGE);
        webView.setWebChromeClient(new PageChromeClient(activity, webView, videoContainer));
    }

    public static void attachWebView(Activity activity, WebView webView) {
        // With no container, PageChromeClient declines full-screen video at once.
        attachWebView(activity, webView, null);
    }

    public static void showWebView(WebView webView) {
        webView.onResume();
    }

    public static void pauseWebView(WebView webView) {
        webView.onPause();
    }

    public static void destroyWebView(WebView webView) {
        // A null view is ignored; loading stops and the bridge is removed before destroy().
        if (webView == null) return;
        webView.stopLoading();
        webView.removeJavascriptInterface(JS_BRIDGE);
        webView.destroy();
    }

    /**
     * Passes JS alerts to AlertWebChromeClient and handles file choosing and full-screen video for
     * the page.
     */
    static final class PageChromeClient extends WebChromeClient {
        final Activity activity;
        final WebView webView;
        final FrameLayout videoContainer;
        final AlertWebChromeClient alerts;

        PageChromeClient(Activity activity, WebView webView, FrameLayout videoContainer) {
            this.activity = activity;
            this.webView = webView;
            this.videoContainer = videoContainer;
            this.alerts = new AlertWebChromeClient(activity);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return alerts.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
            // A chooser that is still waiting gets null first, so the static field only ever holds
            // the newest callback and the older page is not left waiting.
            if (filePathCallback != null) filePathCallback.onReceiveValue(null);
            filePathCallback = callback;
            try {
                // If no app can handle the chooser intent, the exception clears the field and the
                // page receives null instead of waiting forever.
                activity.startActivityForResult(params.createIntent(), 101);
            } catch (Exception e) {
                filePathCallback = null;
                callback.onReceiveValue(null);
            }
            // True tells the WebView that this client will answer the callback, here or later from
            // the activity result.
            return true;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Full screen needs both a container and a BaseActivity; otherwise the page is told at
            // once that the custom view is hidden.
            if (videoContainer != null && activity instanceof BaseActivity) {
                activity.runOnUiThread(new EnterFullScreenTask((BaseActivity) activity, callback, webView, videoContainer, view));
            } else {
                callback.onCustomViewHidden();
            }
        }

        @Override
        public void onHideCustomView() {
            // Exit runs only while customViewCallback is set, so a hide without a recorded full
            // screen does nothing.
            if (videoContainer != null && activity instanceof BaseActivity && customViewCallback != null) {
                activity.runOnUiThread(new ExitFullScreenTask(videoContainer, (BaseActivity) activity, webView));
            }
        }
    }
}
