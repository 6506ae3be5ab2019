/*
 * Click listener that finishes the full-screen dialog activity it was built with, whichever view
 * was clicked.
 */
package app.ui.click;

import android.view.View;

import com.jd.jr.stock.core.view.dialog.FullScreenDialogActivity;

public class FinishOnClickListener implements View.OnClickListener {

    public final FullScreenDialogActivity activity;

    public FinishOnClickListener(FullScreenDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
