/*
 * Hooks a KeyboardLayoutListener, given this watcher, onto the global-layout events of an
 * activity's decor view during construction; KeyboardListener reports a keyboard height on show
 * and on hide.
 */
package app.util;

import android.app.Activity;
import android.view.View;

public class KeyboardHeightWatcher {
    public View decorView;
    public KeyboardListener listener;
    public int visibleHeight;

    public interface KeyboardListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide(int keyboardHeight);
    }

    public KeyboardHeightWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

}
