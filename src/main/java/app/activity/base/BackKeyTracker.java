package app.activity.base;

import app.track.ClickTracker;

/**
 * Reports the system back key of the stock pages as a click.
 */
public final class BackKeyTracker {
    public static void onBackKey() {
        new ClickTracker().reportClick("", "back_key");
    }
}
