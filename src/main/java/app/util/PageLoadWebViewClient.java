/*
 * Switches a WebView between two loading modes and makes it visible when a page finishes or fails.
 * Following a link turns on no-cache loading and zoom and blocks network images. When the page
 * finishes, cache-first loading and images are restored, the page's window.onInit hook is called
 * if it exists, a WebViewShowRunnable is posted 300 ms later, and the optional callback fires.
 * Resource and HTTP errors set the view visible at once, and SSL errors cancel the load.
 */
package app.util;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import app.stock.optional.VoidCallback;

public final class PageLoadWebViewClient extends WebViewClient {
    public final WebView webView;
    public final VoidCallback pageCallback;

    @Override
    public void onPageFinished(@NonNull WebView view, String url) {
        super.onPageFinished(view, url);
        WebSettings settings = view.getSettings();
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        view.getSettings().setBlockNetworkImage(false);
        // The window.onInit && guard lets pages that define no onInit function load without a
        // script error.
        this.webView.loadUrl("javascript:window.onInit && window.onInit()");
        // postDelayed runs the runnable on the view's UI thread no sooner than 300 ms from now,
        // after the onInit call above has been queued.
        this.webView.postDelayed(new WebViewShowRunnable(this.webView), 300L);
        VoidCallback callback = this.pageCallback;
        // pageCallback may be null, in which case only the view setup above happens.
        if (callback != null) {
            callback.onAction();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // This callback fires for subresources as well as the main page, so any failed request
        // makes the view visible.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        // Any certificate error stops the load instead of proceeding with that resource.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        WebSettings settings = view.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setBlockNetworkImage(true);
        view.getSettings().setSupportZoom(true);
        // Returning false lets the WebView load the new URL itself, using the settings just
        // applied.
        return false;
    }

    public PageLoadWebViewClient(WebView webView, VoidCallback pageCallback) {
        super();
        this.webView = webView;
        this.pageCallback = pageCallback;
    }
}
