/*
 * Back-button listener that finishes the Activity held by the CancellationView it was built with,
 * closing the cancellation screen.
 */
package app.cancellation;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final CancellationView view;

    public BackClickListener(CancellationView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.activity.finish();
    }
}
