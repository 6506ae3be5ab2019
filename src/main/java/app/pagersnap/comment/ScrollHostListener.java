package app.pagersnap.comment;

import app.ui.player.KeyboardHeightWatcher;

/**
 * Only a keyboard close has an effect: it dismisses the comment dialog. Opening the keyboard is
 * ignored.
 */
public class ScrollHostListener implements KeyboardHeightWatcher.KeyboardListener {
    public final PagerSnapFragment host;


    public ScrollHostListener(PagerSnapFragment host) {
        this.host = host;
    }

    @Override
    public void onKeyboardOpened(int keyboardHeight) {
    }

    @Override
    public void onKeyboardClosed(int keyboardHeight) {
        int mode = PagerSnapFragment.mode;
        host.dismissCommentDialog();
    }
}
