/*
 * Base fragment that hosts a CustomWebView, receives its callbacks and leaves address-specific
 * handling to subclasses through shouldOverrideUrlLoading and loadUrl. onCreate reads the target
 * address from the "wapUrl" argument; onCreateView then builds the web view, extends its user
 * agent, optionally sets a test cookie, attaches the "gpbridge" JavaScript bridge only for
 * whitelisted addresses and starts loading. Each page start re-checks the bridge, file-chooser
 * requests are answered through onActivityResult, and onDestroy tears the view down and nulls it,
 * after which the null-guarded methods do nothing.
 */
package app.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import app.activity.base.BaseFragment;
import app.stock.bridge.StockBridge;
import app.prefs.StockUtils2;
import app.router.RouteTable;
import app.stat.report.RouterNavigator;
import app.stock.market.AppConfig;
import app.user.UserUtils;
import app.util2.AppUtils;
import app.util2.DeviceInfo2;
import app.util2.DomainWhitelist;

import com.jd.jr.stock.core.webview.CustomWebView;
import com.jd.jr.stock.core.webview.inter.InJavaScriptBridge;
import com.ralrarix.stock.core.R;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import app.prefs.StockUtils2;

public abstract class BaseWebFragment extends BaseFragment implements CustomWebView.OnCustomWebViewListener {

    public ProgressBar progressBar;
    public CustomWebView webView;

    public String url;
    public String pendingUrl;

    /**
     * Pending single-file answer for the page, set by openFileChooser and cleared once
     * onActivityResult delivers it under request code 99.
     */
    public ValueCallback<Uri> filePathCallback;
    /**
     * Pending multi-file answer, set by onShowFileChooser and cleared after request code 100 is
     * handled.
     */
    public ValueCallback<Uri[]> filePathCallbackArray;

    /**
     * Read only once in onCreateView and handed to the bridge, so it must be assigned before the
     * view is created to take effect.
     */
    public InJavaScriptBridge.OnJsCallListener jsCallListener;
    public WapFragmentListener wapListener = null;

    /**
     * Gates both the progress bar and, in updateProgress, the localStorage injection at 100
     * percent.
     */
    public boolean progressVisible = true;

    public InJavaScriptBridge getJsBridge() {
        // Returns null before onCreateView and after onDestroy, when webView is null.
        if (webView != null) {
            return webView.getJsBridge();
        }
        return null;
    }

    public abstract boolean shouldOverrideUrlLoading(WebView webView, String url);

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (progressBar != null && progressVisible) progressBar.setVisibility(View.VISIBLE);
        // Runs on every page start, so navigating from a whitelisted address to one that is not
        // drops the bridge, and going back adds it again.
        if (webView != null) updateJsBridge(url);
    }

    private void updateJsBridge(String pageUrl) {
        DomainWhitelist whitelist = DomainWhitelist.getInstance();
        // Allowed means a non-empty address plus either a debug build or a match in the main or
        // extra domain list.
        boolean allowed = !StockUtils2.isEmptyString(pageUrl)
                && (AppConfig.isDebug || whitelist.isMatch(whitelist.domains, pageUrl) || whitelist.isMatch(whitelist.extraDomains, pageUrl));
        // The addJSInterface flag tracks whether the bridge is attached, so add and remove run
        // only when the decision flips.
        if (allowed && !webView.addJSInterface) {
            webView.addJavascriptInterface(webView.getJsBridge(), "gpbridge");
            webView.setAddJSInterface(true);
        } else if (!allowed && webView.addJSInterface) {
            webView.removeJavascriptInterface("gpbridge");
            webView.setAddJSInterface(false);
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {
        if (progressBar == null) return;
        progressBar.setProgress(newProgress);
        // Hidden once loading reaches 100 or when progressVisible is false, shown otherwise.
        progressBar.setVisibility(progressVisible && newProgress < 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReceivedTitle(String title) {
        // getActivity is null while detached, so late title callbacks are ignored.
        if (getActivity() != null) getActivity().setTitle(title);
    }

    /**
     * Prompts are left to the web view's own dialog.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    /**
     * Picks files for the page; the answer arrives in onActivityResult with request code 100.
     */
    @Override
    public void onShowFileChooser(ValueCallback<Uri[]> callback) {
        filePathCallbackArray = callback;
        startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"), null), 100);
    }

    /**
     * Picks one file for the page; the answer arrives in onActivityResult with request code 99.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> callback) {
        filePathCallback = callback;
        startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"), null), 99);
    }

    @Override
    public void reloadWebView() {
        if (webView != null) webView.reload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 9008 routes to the page resolved from "goyjfk"; 9001 hands url to the subclass hook and
        // then loads it again in the web view.
        if (requestCode == 9008) {
            RouterNavigator routerNavigator = RouterNavigator.getInstance();
            routerNavigator.setDestination(RouteTable.resolvePath("goyjfk"));
            routerNavigator.navigate();
        } else if (requestCode == 9001) {
            loadUrl(url);
            webView.loadUrl(url);
        } else if (requestCode == 99) {
            if (filePathCallback == null) {
                return;
            }

            Uri uri = null;
            // A cancelled pick or missing data still answers the page, with null, and the callback
            // is then cleared so it is answered once.
            if (data != null && resultCode == Activity.RESULT_OK) {
                uri = data.getData();
            }

            filePathCallback.onReceiveValue(uri);
            filePathCallback = null;
        } else if (requestCode == 100) {
            if (filePathCallbackArray == null) {
                return;
            }

            Uri uri = null;
            if (data != null && resultCode == Activity.RESULT_OK) {
                uri = data.getData();
            }

            // The multi-file path answers with a one-element array on success and an empty array
            // otherwise, never null.
            if (uri != null) {
                filePathCallbackArray.onReceiveValue(new Uri[]{uri});
            } else {
                filePathCallbackArray.onReceiveValue(new Uri[0]);
            }

            filePathCallbackArray = null;
        }
    }

    /**
     * 加载完成时把设备和应用信息写入页面的localStorage，否则更新进度条。
     */
    public void updateProgress(int progress) {
        if (!progressVisible) {
            return;
        }
        if (progress == 100) {
            // The screen entry is height*width, e.g. "2340*1080"; each entry is its own
            // javascript: statement appended to one string and run by a single loadUrl call.
            String script = "javascript:window.localStorage.setItem('screen','" + DeviceInfo2.getInstance(host).getScreenHeight() + "*"
                    + DeviceInfo2.getInstance(host).getScreenWidth() + "');";
            script += "javascript:window.localStorage.setItem('deviceId','" + DeviceInfo2.getDeviceId(host) + "');";
            String channel = "";
            // JR builds report the JR channel from the app context; others use the device info
            // channel.
            if (AppConfig.isJrApp) {
                channel = StockUtils2.getJrChannel(AppUtils.appContext);
            } else {
                channel = DeviceInfo2.getInstance(host).getChannel();
            }
            script += "javascript:window.localStorage.setItem('channel','" + channel + "');";
            script += "javascript:window.localStorage.setItem('platCode','2');";
            script += "javascript:window.localStorage.setItem('platVersion','" + DeviceInfo2.getInstance(host).getOsVersion() + "');";
            script += "javascript:window.localStorage.setItem('appVersion','" + DeviceInfo2.getInstance(host).getVersionName() + "');";
            script += "javascript:window.localStorage.setItem('machineName','" + DeviceInfo2.getInstance(host).getModel() + "');";
            script += "javascript:window.localStorage.setItem('redGreenFlag','" +
                    StockUtils2.getDisplaySetting(host) + "');";
            // The theme id written is always 0.
            int themeId = 0;
            script += "javascript:window.localStorage.setItem('app_themeId','" + themeId + "');";
            if (webView != null) {
                webView.loadUrl(script);
            }
            // Hidden after the injection whether or not the web view still exists.
            progressBar.setVisibility(View.GONE);
        } else {
            // Re-shows a bar that onProgressChanged or setProgressVisible hid, before updating its
            // value.
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(progress);
        }
    }

    public void setProgressVisible(boolean isVisible) {
        // The flag is kept even before the view exists, so later progress callbacks honour it.
        progressVisible = isVisible;
        if (progressBar == null) {
            return;
        }
        if (isVisible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments url is empty; with arguments lacking "wapUrl", Bundle.getString
        // returns null.
        url = (arguments == null) ? "" : arguments.getString("wapUrl");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wap, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.webview_progress);
        webView = (CustomWebView) view.findViewById(R.id.wv_stock_web_view);
        String oldAgent = webView.getSettings().getUserAgentString();
        // Keeps the default user agent and appends app markers and the version name; JR builds
        // also add the JR app version, left empty when the bridge service or context is missing.
        String newAgent = oldAgent + " PaymentSDK examplestock-android_" + DeviceInfo2.getInstance(webView.context).getVersionName();
        if (AppConfig.isJrApp) {
            Context context = webView.context;
            StockBridge jrAppService = StockUtils2.jumpService;
            newAgent = newAgent + " ExampleFin-App clientVersion=" +
                    (jrAppService != null && context != null ? jrAppService.getJrAppVersion(context) : "") + " " +
                    " stocksdk-android_" + DeviceInfo2.getInstance(webView.context).getVersionName() + " ";
        } else {
            newAgent = newAgent + " examplestock-pay ";
        }
        webView.getSettings().setUserAgentString(newAgent);
        // In test environments session cookies are removed first, then the test pin cookie is set
        // for url and flushed to storage.
        if (StockUtils2.isTestEnvironment(webView.context)) {
            String pinCookie = "jrapp_jsfGateway_testPin=" + UserUtils.getJrPin();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.setCookie(url, pinCookie);
            cookieManager.flush();
        }
        if (webView != null) {
            // 调试包或白名单域名才注入JS桥
            DomainWhitelist whitelist = DomainWhitelist.getInstance();
            // Same rule as updateJsBridge, applied here to the initial address before the first
            // load.
            boolean isTrue = !StockUtils2.isEmptyString(url)
                    && (AppConfig.isDebug || whitelist.isMatch(whitelist.domains, url) || whitelist.isMatch(whitelist.extraDomains, url));
            if (isTrue) {
                if (!webView.addJSInterface) {
                    webView.addJavascriptInterface(webView.getJsBridge(), "gpbridge");
                    webView.setAddJSInterface(true);
                }
            } else {
                if (webView.addJSInterface) {
                    webView.removeJavascriptInterface("gpbridge");
                    webView.setAddJSInterface(false);
                }
            }
        }
        if (webView != null) {
            // Registers this fragment for web view callbacks and routes downloads through
            // WebDownloadListener.
            webView.setOnCustomWebViewListener(this);
            webView.getJsBridge().setOnJsCallListener(jsCallListener);
            webView.setDownloadListener(new WebDownloadListener(this));
        }
        // The subclass hook runs for every address, including an empty one; the web view itself
        // loads only a non-empty address.
        loadUrl(url);
        if (!StockUtils2.isEmptyString(url) && webView != null) {
            webView.loadUrl(url);
        }
        return view;
    }

    public abstract void loadUrl(String url);

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Clears cache, form data, history and SSL choices and blanks the page before destroy;
            // webView is then nulled so getJsBridge and reloadWebView become no-ops.
            webView.clearCache(true);
            webView.destroyDrawingCache();
            webView.clearFormData();
            webView.clearHistory();
            webView.clearSslPreferences();
            webView.loadUrl("about:blank");
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
