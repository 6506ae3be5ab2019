/*
 * Keyboard listener for the pager fragment. Showing the keyboard does nothing, and closing it
 * dismisses the fragment's comment dialog, so the dialog does not stay open once the keyboard is
 * gone.
 */
package app.pagersnap.comment;

import app.ui.player.KeyboardHeightWatcher;

public class ScrollHostListener implements KeyboardHeightWatcher.KeyboardListener {
    public final PagerSnapFragment host;


    public ScrollHostListener(PagerSnapFragment host) {
        this.host = host;
    }

    @Override
    public void onKeyboardShow(int keyboardHeight) {
    }

    @Override
    public void onKeyboardClose(int keyboardHeight) {
        int mode = PagerSnapFragment.DEFAULT_FLAG;
        host.dismissCommentDialog();
    }
}
