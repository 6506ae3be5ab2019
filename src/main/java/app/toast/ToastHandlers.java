/*
 * Holds one shared Handler bound to the main looper, created when the class loads.
 */
package app.toast;

import android.os.Handler;
import android.os.Looper;

public class ToastHandlers {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
}
