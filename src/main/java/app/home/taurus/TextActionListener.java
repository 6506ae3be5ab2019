/*
 * Passes the callback's String payload to the fragment's playLiveBack and ignores both integer
 * arguments; a non-String payload makes the cast throw.
 */
package app.home.taurus;

import app.stock.optional.ResultCallback;

public final class TextActionListener implements ResultCallback {
    public final DalmeVikFragment fragment;

    @Override
    public final void onValueChanged(int oldValue, int newValue, Object token) {
        DalmeVikFragment fragment = this.fragment;
        String name = (String) token;
        fragment.playLiveBack(name);
    }

    public TextActionListener(DalmeVikFragment fragment) {
        this.fragment = fragment;
    }
}
