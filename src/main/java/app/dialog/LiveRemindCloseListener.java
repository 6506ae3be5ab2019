/*
 * Click handler for the live-reminder popup's close icon. It only dismisses the popup, which in
 * turn runs that popup's onDismiss to undim the activity window.
 */
package app.dialog;

import android.view.View;

public final class LiveRemindCloseListener implements View.OnClickListener {
    public final LiveRemindPopup popup;

    @Override
    public final void onClick(View view) {
        LiveRemindPopup liveRemindPopup = this.popup;
        liveRemindPopup.dismiss();
    }

    public LiveRemindCloseListener(LiveRemindPopup liveRemindPopup) {
        this.popup = liveRemindPopup;
    }
}
