/*
 * Closes the controller's period popup when its content is tapped, but only while it is showing.
 */
package app.chart.popup;

import android.view.View;

public class DismissOnClickListener implements View.OnClickListener {

    public final ChartTabController owner;

    public DismissOnClickListener(ChartTabController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Guards against a popup that was never built or is already closed.
        if (this.owner.popupWindow != null && this.owner.popupWindow.isShowing()) {
            this.owner.popupWindow.dismiss();
        }
    }
}
