/*
 * Cancel handler for a SharePopup. It prints a marker line to standard output and dismisses the
 * popup, which runs SharePopup.onDismiss and lifts the background dim.
 */
package app.dialog2;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissClickListener implements View.OnClickListener {
    public final SharePopup popup;

    public PopupDismissClickListener(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow window = popup;
        System.out.println("------initListener---ssdismissss-----");
        window.dismiss();
    }
}
