package app.activity.events;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.util.CommonUtils;

import com.jd.jt2.app.activities.FullWebContainer;

public final class KeyboardLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FullWebContainer container;
    public final View view;

    public KeyboardLayoutListener2(FullWebContainer container, View view) {
        this.container = container;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        final FullWebContainer self = container;
        final Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        final int keyboardHeight = view.getRootView().getHeight() - rect.bottom
                - CommonUtils.getNavigationBarHeight(self.context);
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) self.keyboardSpace.getLayoutParams();
        // Set again only when the height changes: setting it asks for a new layout, which calls this again.
        int before = layoutParams.height;
        // A hidden area taller than 200px is taken as the soft keyboard
        if (keyboardHeight > 200) {
            layoutParams.height = keyboardHeight;
        } else {
            layoutParams.height = 0;
        }
        if (layoutParams.height != before) self.keyboardSpace.setLayoutParams(layoutParams);
    }
}
