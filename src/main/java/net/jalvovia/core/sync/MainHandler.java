/*
 * Single shared Handler on the main Looper, used for posting work to the UI thread.
 */
package net.jalvovia.core.sync;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {

    public static Handler handler = new Handler(Looper.getMainLooper());
}
