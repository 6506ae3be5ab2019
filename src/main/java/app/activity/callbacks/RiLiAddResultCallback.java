/*
 * Ends the add screen with result code 10 when the result callback fires, so the screen that
 * opened it receives that code.
 */
package app.activity.callbacks;

import app.stock.optional.ResultCallback;

import com.jd.jt2.app.activities.config.YuYueRiLiAddActivity;

public final class RiLiAddResultCallback implements ResultCallback {
    public final YuYueRiLiAddActivity activity;

    public RiLiAddResultCallback(final YuYueRiLiAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(final int responseCode, final int selectedIndex, final Object result) {
        final YuYueRiLiAddActivity activity = this.activity;
        // All three callback arguments are ignored; any callback value closes the screen the same
        // way.
        activity.setResult(10);
        activity.finish();
    }
}
