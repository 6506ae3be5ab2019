/*
 * Pads the member form's empty layout by the soft keyboard's height on every global layout pass,
 * so content above it can scroll clear of the keyboard.
 */
package app.member.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import java.util.Objects;

public final class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MemberFormView view;
	
	public final View rootView;

    @Override
    public final void onGlobalLayout() {
        MemberFormView view = this.view;
		View rootView = this.rootView;
        Objects.requireNonNull(view);
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        // This is the part of the root view below the visible frame; for example, a root 2000 px
        // high with a frame bottom of 1200 gives 800, which becomes the padding, while anything up
        // to 200 px counts as no keyboard and resets the height to 0.
        int height = rootView.getRootView().getHeight() - rect.bottom;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.emptyLayout.getLayoutParams();
        if (height > 200) {
            layoutParams.height = height;
        } else {
            layoutParams.height = 0;
        }
        view.emptyLayout.setLayoutParams(layoutParams);
    }

    public KeyboardHeightListener(MemberFormView view,View rootView) {
        this.view = view;
		this.rootView = rootView;
    }
}
