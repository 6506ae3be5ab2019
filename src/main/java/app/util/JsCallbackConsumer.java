/*
 * Calls back into a WebView page by evaluating a JavaScript call to the window function named in
 * the CallBack, passing its success value and data; the script's result is discarded through
 * EmptyValueCallback.
 */
package app.util;

import android.webkit.WebView;

import com.jd.jt2.lib.model.CallBack;

import java.util.function.Consumer;

public final class JsCallbackConsumer implements Consumer<WebView> {
    public final CallBack callback;

    public JsCallbackConsumer(CallBack fromJson) {
        this.callback = fromJson;
    }

    @Override
    public final void accept(WebView webView) {
        // The window.%s && guard makes the script do nothing when the page defines no such
        // function; for name cb, success s and data d the text is javascript:window.cb &&
        // window.cb(s, d), and empty data is rendered as the literal null.
        String format = "javascript:window.%s && window.%s(%s, %s)";
        Object[] args = {callback.name,
                callback.name,
                callback.success, CommonUtils.isEmptyStr(callback.data) ? null : callback.data};
        webView.evaluateJavascript(String.format(format, args),
                EmptyValueCallback.INSTANCE);
    }
}
