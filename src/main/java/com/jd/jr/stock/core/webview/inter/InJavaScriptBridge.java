/*
 * Two-way link between H5 pages and native code. Page scripts call the @JavascriptInterface
 * methods, usually with a JSON string. Each method parses it with Gson into a bean where needed
 * and hands it to the single OnJsCallListener, doing nothing when none is set. In the other
 * direction, execCallBack and its helpers build a JavaScript expression and post it to the main
 * thread, where the web view runs it as a javascript: URL.
 */
package com.jd.jr.stock.core.webview.inter;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jd.jr.stock.core.webview.bean.JsTextEditorBean;
import com.jd.jr.stock.core.webview.bean.JsTrackH5CustomKVBean;
import com.jd.jr.stock.core.webview.bean.JsTrackH5PvBean;
import com.jd.jr.stock.frame.bean.JsCallReportBean;
import com.jd.jr.stock.frame.bean.JsCallWebBtn;
import com.jd.jr.stock.frame.bean.JsPostsNotificationBean;
import com.jd.jr.stock.frame.bean.JsSetReportBean;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

/**
 * 页面里的 "gpbridge" 对象：H5 以 JSON 串调用这里的方法，转给页面宿主；宿主的结果以 JS 回调回到页面
 */
public class InJavaScriptBridge {

    public interface OnJsCallListener {
        void JSCallCommonFn(String json);

        void jsCallNative(String param);

        void JsSetReport(JsSetReportBean bean);

        void JsPostsNotification(JsPostsNotificationBean bean);

        void JsShowTextEditor(JsTextEditorBean bean);

        void JsTrackCustomKeyValueEvent(JsTrackH5CustomKVBean bean);

        void JsTrackPageViewBegin(JsTrackH5PvBean bean);

        void JSCallJDPayCashier(String param);

        void jsSetTitleColor(String color);

        void jsSetTitleName(String title);

        void jsSetNavRightBtn(List<JsCallWebBtn> btns);

        void jsReport(String srctype, String srcid);

        void jsCloseWebView();
    }

    private final WebView webView;
    /**
     * Main-looper handler: bridge methods are called on a background thread, but web view calls
     * must run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    private OnJsCallListener listener;

    public InJavaScriptBridge(WebView webView) {
        this.webView = webView;
    }

    public void setOnJsCallListener(OnJsCallListener listener) {
        this.listener = listener;
    }

    /** 在页面中执行一段 JS，例如 callbacks["xxx"]("{...}") */
    public void execCallBack(final String script) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Run by loading a javascript: URL, so any value the script returns is discarded.
                webView.loadUrl("javascript:" + script);
            }
        });
    }

    public void execCallBackById(String callbackId, String data) {
        // Gson quotes and escapes both arguments as JS string literals: id a1 with data {"k":1}
        // gives callbacks["a1"]("{\"k\":1}"); String.valueOf turns a null argument into the string
        // "null".
        execCallBack("callbacks[" + gson.toJson(String.valueOf(callbackId)) + "](" + gson.toJson(String.valueOf(data)) + ")");
    }

    public void addTopicCallBack(String topicContent) {
        // A null topic is sent as an empty string.
        execCallBack("addTopicCallBack(" + gson.toJson(topicContent == null ? "" : topicContent) + ")");
    }

    public void takeIDCardSuccessCallBack(String data, String type) {
        // Null data is sent as "", while a null type is sent as "null".
        execCallBack("takeIDCardSuccessCallBack(" + gson.toJson(data == null ? "" : data) + "," + gson.toJson(String.valueOf(type)) + ")");
    }

    @JavascriptInterface
    public void JSCallCommonFn(String json) {
        // Runs on the bridge's background thread, so listeners that touch views must switch
        // threads themselves; calls made before a listener is set are dropped, not queued.
        if (listener != null) {
            listener.JSCallCommonFn(json);
        }
    }

    @JavascriptInterface
    public void jsCallNative(String param) {
        if (listener != null) {
            listener.jsCallNative(param);
        }
    }

    @JavascriptInterface
    public void JsSetReport(String json) {
        if (listener != null) {
            // Gson returns null for null or empty input, so the listener may receive a null bean;
            // malformed JSON throws JsonSyntaxException.
            listener.JsSetReport(gson.fromJson(json, JsSetReportBean.class));
        }
    }

    @JavascriptInterface
    public void JsPostsNotification(String json) {
        if (listener != null) {
            listener.JsPostsNotification(gson.fromJson(json, JsPostsNotificationBean.class));
        }
    }

    @JavascriptInterface
    public void JsShowTextEditor(String json) {
        if (listener != null) {
            listener.JsShowTextEditor(gson.fromJson(json, JsTextEditorBean.class));
        }
    }

    @JavascriptInterface
    public void JsTrackCustomKeyValueEvent(String json) {
        if (listener != null) {
            listener.JsTrackCustomKeyValueEvent(gson.fromJson(json, JsTrackH5CustomKVBean.class));
        }
    }

    @JavascriptInterface
    public void JsTrackPageViewBegin(String json) {
        if (listener != null) {
            listener.JsTrackPageViewBegin(gson.fromJson(json, JsTrackH5PvBean.class));
        }
    }

    @JavascriptInterface
    public void JSCallJDPayCashier(String param) {
        if (listener != null) {
            listener.JSCallJDPayCashier(param);
        }
    }

    @JavascriptInterface
    public void jsSetTitleColor(String color) {
        if (listener != null) {
            listener.jsSetTitleColor(color);
        }
    }

    @JavascriptInterface
    public void jsSetTitleName(String title) {
        if (listener != null) {
            listener.jsSetTitleName(title);
        }
    }

    @JavascriptInterface
    public void jsSetNavRightBtn(String json) {
        if (listener != null) {
            // The TypeToken keeps the List element type, so each item becomes a JsCallWebBtn
            // instead of a map.
            List<JsCallWebBtn> btns = gson.fromJson(json, new TypeToken<List<JsCallWebBtn>>() {
            }.getType());
            listener.jsSetNavRightBtn(btns);
        }
    }

    @JavascriptInterface
    public void jsReport(String json) {
        if (listener != null) {
            JsCallReportBean bean = gson.fromJson(json, JsCallReportBean.class);
            // A null bean, such as from empty input, gives two empty strings; a bean missing a
            // field passes that field as null.
            listener.jsReport(bean == null ? "" : bean.srctype, bean == null ? "" : bean.srcid);
        }
    }

    @JavascriptInterface
    public void jsCloseWebView() {
        if (listener != null) {
            listener.jsCloseWebView();
        }
    }
}
