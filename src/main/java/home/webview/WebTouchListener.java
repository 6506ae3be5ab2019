/*
 * Touch listener on the WebView that delegates to EmbedWebView.onWebTouch and returns its result,
 * which decides whether the touch is consumed.
 */
package home.webview;

import android.view.MotionEvent;
import android.view.View;

public final class WebTouchListener implements View.OnTouchListener {
    public final EmbedWebView host;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return host.onWebTouch(event);
    }

    public WebTouchListener(EmbedWebView host) {
        this.host = host;
    }
}
