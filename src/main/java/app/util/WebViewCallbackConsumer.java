/*
 * Forwards a CallBack to a JsCallbackConsumer applied to the held WebView, and does nothing when
 * the WebView is null.
 */
package app.util;

import android.webkit.WebView;

import com.jd.jt2.lib.model.CallBack;

import java.util.Optional;
import java.util.function.Consumer;

public final class WebViewCallbackConsumer implements Consumer<CallBack> {
    public final WebView webView;

    @Override
    public final void accept(CallBack result) {
        Optional.ofNullable(this.webView).ifPresent(new JsCallbackConsumer(result));
    }

    public WebViewCallbackConsumer(WebView webView) {
        this.webView = webView;
    }
}
