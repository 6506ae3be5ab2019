/*
 * Runnable that carries a context, a message and a duration so a toast request made off the main
 * thread can be replayed through SafeToast.showToast on the main looper.
 */
package app.toast;

import android.content.Context;

public final class ShowToastTask implements Runnable {
    public final Context context;
    public final String message;
    public final int duration;

    public ShowToastTask(Context context, String message, int duration) {
        this.context = context;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        SafeToast.showToast(context, message, duration);
    }
}
