package app.ui.widget;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Base of the app's drop-down popups, created for the context that shows them.
 */
public class BasePopupWindow extends PopupWindow {
    public BasePopupWindow(Context context) {
        super(context);
    }
}
