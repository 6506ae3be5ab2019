/*
 * On each global layout, sizes a spacer view to the soft keyboard's height so the content above it
 * can sit clear of the keyboard; the height is the root view's height minus the visible frame's
 * bottom and the navigation bar height.
 */
package app.activity.events;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.util2.AppUtils;

import com.jd.jt2.app.activities.NoActionBarWebContainer;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NoActionBarWebContainer webContainer;
    public final View rootView;

    public KeyboardLayoutListener(NoActionBarWebContainer container, View root) {
        this.webContainer = container;
        this.rootView = root;
    }

    @Override
    public final void onGlobalLayout() {
        NoActionBarWebContainer self = this.webContainer;
        View root = this.rootView;
        // 根据软键盘高度调整占位视图的高度
        Rect rect = new Rect();
        root.getWindowVisibleDisplayFrame(rect);
        // Example: root height 2340, visible bottom 1400 and navigation bar 130 give 810; with the
        // keyboard closed, bottom 2210 gives 0.
        int keyboardHeight = root.getRootView().getHeight() - rect.bottom - AppUtils.getNavigationBarHeight(self.topActivity);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) self.keyboardSpacer.getLayoutParams();
        // Set again only when the height changes: setting it asks for a new layout, which calls this again.
        int before = layoutParams.height;
        // Heights of 200 px or less count as no keyboard and collapse the spacer.
        if (keyboardHeight > 200) {
            layoutParams.height = keyboardHeight;
        } else {
            layoutParams.height = 0;
        }
        if (layoutParams.height != before) self.keyboardSpacer.setLayoutParams(layoutParams);
    }
}
