/*
 * Makes the stored WebView visible when run; Android requires view changes like this to happen on
 * the main thread.
 */
package app.util;

import android.view.View;
import android.webkit.WebView;

public final class WebViewShowRunnable implements Runnable {
    public final WebView webView;

    public WebViewShowRunnable(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        webView.setVisibility(View.VISIBLE);
    }
}
