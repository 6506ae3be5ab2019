/*
 * Click handler that dismisses the SpeedPopup it holds whenever its view is clicked; SpeedPopup
 * attaches it to its close text.
 */
package app.music.popup;

import android.view.View;

/**
 * 关闭弹窗的点击事件
 */
public final class DismissClickListener implements View.OnClickListener {
    public final SpeedPopup popup;

    public DismissClickListener(SpeedPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        this.popup.dismiss();
    }
}
