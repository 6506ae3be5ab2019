/*
 * Click handler for the account cancellation screen that closes the screen by finishing the
 * activity it was built with, whatever view was clicked.
 */
package app.activity.events;

import android.view.View;

import com.jd.jt2.app.activities.CancellationAccountActivity;

public final class CancelAccountClickListener implements View.OnClickListener {
    public final CancellationAccountActivity activity;

    public CancelAccountClickListener(final CancellationAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
