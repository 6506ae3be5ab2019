/*
 * Keyboard listener that dismisses the PagerSnapView input dialog when the keyboard closes; a
 * keyboard opening triggers nothing.
 */
package app.renvavia.presenter;

import app.ui.player.KeyboardHeightWatcher;

public class PagerPageListener implements KeyboardHeightWatcher.KeyboardListener {
    public final PagerSnapView presenter;

    public PagerPageListener(PagerSnapView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onKeyboardShow(int keyboardSize) {
    }

    @Override
    public void onKeyboardClose(int keyboardSize) {
        presenter.dismissInputDialog();
    }
}
