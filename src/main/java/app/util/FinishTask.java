/*
 * Shared Runnable that reloads the web containers through StockUtils2.reloadWebContainers each
 * time it runs.
 */
package app.util;

import android.graphics.Bitmap;

import app.prefs.StockUtils2;

public final class FinishTask implements Runnable {
    public static final FinishTask instance = new FinishTask();

    @Override
    public final void run() {
        Bitmap bitmap = StockSubscriptionHelper.pendingBitmap;
        StockUtils2.reloadWebContainers();
    }
}
