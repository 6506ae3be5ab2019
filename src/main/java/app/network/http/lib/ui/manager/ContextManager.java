/*
 * Keeps the last context passed to attach in a weak reference, so holding it doesn't keep a closed
 * screen alive. getContext returns null before any attach or once that context has been collected.
 */
package app.network.http.lib.ui.manager;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The screen the next stock dialog belongs to (kept weakly).
 */
public class ContextManager {
    private static final ContextManager INSTANCE = new ContextManager();
    private WeakReference<Context> contextRef = new WeakReference<>(null);

    public static ContextManager getInstance() {
        return INSTANCE;
    }

    public void attach(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public Context getContext() {
        return contextRef.get();
    }
}
