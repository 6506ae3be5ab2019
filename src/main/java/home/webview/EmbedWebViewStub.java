/*
 * Placeholder frame whose getWebView always returns null; its protected constructor passes a null
 * context to FrameLayout.
 */
package home.webview;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.widget.FrameLayout;

@SuppressLint("ViewConstructor")
public class EmbedWebViewStub extends FrameLayout {
    public WebView getWebView() {
        return null;
    }

    protected EmbedWebViewStub() {
        super(null);
    }
}
