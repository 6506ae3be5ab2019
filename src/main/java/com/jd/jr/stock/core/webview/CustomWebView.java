/*
 * WebView subclass that keeps one listener and forwards client and chrome events to it: URL
 * overrides, page start, progress, title, JS prompts and both file-chooser callbacks. The
 * constructor creates the bridge object, applies the settings and installs both clients. With no
 * listener set, the overriding methods return false, so the engine handles the URL or prompt
 * itself. addJSInterface is only a flag set from outside; nothing in this class injects the
 * bridge.
 */
package com.jd.jr.stock.core.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;

import com.jd.jr.stock.core.webview.inter.InJavaScriptBridge;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 带 JS 桥的 WebView：页面加载、进度、标题、文件选择与 JS 提示框交给宿主处理
 */
public class CustomWebView extends WebView {

    public interface OnCustomWebViewListener {
        boolean shouldOverrideUrlLoading(WebView webView, String url);

        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onProgressChanged(int newProgress);

        void onReceivedTitle(String title);

        boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result);

        void onShowFileChooser(ValueCallback<Uri[]> filePathCallback);

        void openFileChooser(ValueCallback<Uri> uploadFile);

        void reloadWebView();
    }

    /**
     * The context passed to the constructor, kept for callers.
     */
    public final Context context;
    /** gpbridge 是否已注入 */
    public boolean addJSInterface;
    /** 最近一次开始加载的时间 */
    public long loadStartTime;
    private final InJavaScriptBridge jsBridge;
    private OnCustomWebViewListener listener;

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The bridge is given this view so its callbacks can run JavaScript in it.
        this.jsBridge = new InJavaScriptBridge(this);
        initSettings();
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view load the URL itself; only a listener can claim
                // it.
                return listener != null && listener.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Stamped before the listener is notified, so the listener can already read the
                // new start time.
                loadStartTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.onPageStarted(view, url, favicon);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (listener != null) {
                    listener.onProgressChanged(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (listener != null) {
                    listener.onReceivedTitle(title);
                }
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return listener != null && listener.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
                // Returning false tells the engine that no chooser will be shown; once true is
                // returned, the listener owns filePathCallback and has to answer it, even with
                // null.
                if (listener == null) {
                    return false;
                }
                listener.onShowFileChooser(filePathCallback);
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                if (listener != null) {
                    listener.openFileChooser(uploadFile);
                }
            }
        });
    }

    /** 打开 JS、DOM 存储与缩放适配 */
    public void initSettings() {
        // A wide viewport with overview mode lays a page out at its declared width, then zooms out
        // to fit the screen.
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    public InJavaScriptBridge getJsBridge() {
        return jsBridge;
    }

    public void setAddJSInterface(boolean added) {
        this.addJSInterface = added;
    }

    public void setOnCustomWebViewListener(OnCustomWebViewListener listener) {
        this.listener = listener;
    }
}
