/*
 * Discards every string value a WebView delivers to it, such as the result of a script evaluation.
 */
package app.util;

import android.webkit.ValueCallback;

public final class EmptyValueCallback implements ValueCallback<String> {
    public static final EmptyValueCallback INSTANCE = new EmptyValueCallback();

    @Override
    public final void onReceiveValue(String it) {
    }
}
