/*
 * Global layout listener on the root view that calls EmbedWebView.onKeyboardLayout on every layout
 * pass, so the spacer height is worked out again whenever the visible area changes.
 */
package home.webview;

import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EmbedWebView host;
    public final View rootView;

    @Override
    public final void onGlobalLayout() {
        host.onKeyboardLayout(rootView);
    }

    public KeyboardLayoutListener(EmbedWebView host, View rootView) {
        this.host = host;
        this.rootView = rootView;
    }
}
