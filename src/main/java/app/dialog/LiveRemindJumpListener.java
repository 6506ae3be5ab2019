/*
 * Click handler for the live-reminder popup's jump text. It opens the target through
 * CommonUtils.jumpByVideoType, using the popup's context and its live item's id, and then
 * dismisses the popup.
 */
package app.dialog;

import android.view.View;

import app.util.CommonUtils;

public final class LiveRemindJumpListener implements View.OnClickListener {
    public final LiveRemindPopup popup;

    @Override
    public final void onClick(View view) {
        LiveRemindPopup liveRemindPopup = this.popup;
        CommonUtils.jumpByVideoType(liveRemindPopup.context, liveRemindPopup.liveInfo.id, "1");
        liveRemindPopup.dismiss();
    }

    public LiveRemindJumpListener(LiveRemindPopup liveRemindPopup) {
        this.popup = liveRemindPopup;
    }
}
