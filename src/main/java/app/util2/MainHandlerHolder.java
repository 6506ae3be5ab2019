package app.util2;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler, shared by the code that posts work to the UI thread.
 */
public class MainHandlerHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
