/*
 * Shows JavaScript alert() calls from a WebView as a native dialog built on the given Activity,
 * with a fixed title and one positive button wired to the shared DialogClickListener; progress
 * changes go straight to the base class.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class AlertWebChromeClient extends WebChromeClient {
    public static final int defaultState = 0;
    public final Activity activity;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        new AlertDialog.Builder(this.activity).setTitle("温馨提示").setMessage(message).setPositiveButton("确定", DialogClickListener.INSTANCE).create().show();
        // Cancelling the JsResult at once lets the page's script continue without waiting for the
        // dialog to close, and returning true tells WebView the alert was handled so it shows none
        // of its own.
        result.cancel();
        return true;
    }

    public AlertWebChromeClient(Activity activity) {
        super();
        this.activity = activity;
    }
}
