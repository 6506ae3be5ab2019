/*
 * Detects soft-keyboard show and hide by comparing the window's visible height on each global
 * layout with a baseline kept in the KeyboardHeightWatcher, and reports to its listener. The first
 * layout only records that baseline.
 */
package app.util;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import java.util.Objects;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardHeightWatcher helper;

    public KeyboardLayoutListener(KeyboardHeightWatcher watcher) {
        this.helper = watcher;
    }

    @Override
    public void onGlobalLayout() {
        KeyboardHeightWatcher watcher = helper;
        Objects.requireNonNull(watcher);
        Rect rect = new Rect();
        watcher.decorView.getWindowVisibleDisplayFrame(rect);
        int i = rect.height();
        if (watcher.visibleHeight == 0) {
            watcher.visibleHeight = i;
        } else if (watcher.visibleHeight != i) {
            // Only changes of more than 200px count as the keyboard moving.
            int keyboardHeight = watcher.visibleHeight - i;
            if (keyboardHeight > 200) {
                if (watcher.listener != null) {
                    watcher.listener.onKeyboardShow(keyboardHeight);
                }
                // The baseline moves only on a reported change, so small shifts are measured
                // against the old value until they pass 200px. Example: 1800 to 1000 reports show
                // with 800 and stores 1000.
                watcher.visibleHeight = i;
            }
            // Recomputed after a possible baseline update; right after a show the difference is 0,
            // so one layout never reports both show and hide.
            keyboardHeight = i - watcher.visibleHeight;
            if (keyboardHeight > 200) {
                if (watcher.listener != null) {
                    watcher.listener.onKeyboardHide(keyboardHeight);
                }
                watcher.visibleHeight = i;
            }
        }
    }
}
