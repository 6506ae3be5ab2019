package app.util2;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

import app.ui.widget.ProgressDialog2;

/**
 * Toasts from any thread, the message dialog, and the loading dialogs kept per screen (keyed by the
 * screen's simple class name).
 */
public class MessageHelper {
    public static final String TAG = "MessageHelper";
    public static final HashMap<String, ProgressDialog2> dismissListeners = new HashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postMessage(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) return;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mainHandler.post(() -> Toast.makeText(app, message, Toast.LENGTH_SHORT).show());
    }

    public static void showToast(String message) {
        postMessage(AppUtils.appContext, message);
    }

    public static void showDialog(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) return;
        mainHandler.post(() -> {
            try {
                new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", null).show();
            } catch (RuntimeException e) {
                postMessage(context, message);
            }
        });
    }

    /** Writes a tracking line to the log (only called while tracking logs are on). */
    public static void report(Context context, String message) {
        Log.i(TAG, message);
    }

    /** Hides the screen's loading dialog; with remove it is also forgotten. */
    public static void dispatchDismiss(Context context, boolean remove) {
        if (context == null) return;
        String label = context.getClass().getSimpleName();
        ProgressDialog2 dialog = remove ? dismissListeners.remove(label) : dismissListeners.get(label);
        if (dialog != null) dialog.hide(remove);
    }

    public static void release(Context context, boolean remove) {
        dispatchDismiss(context, remove);
    }
}
