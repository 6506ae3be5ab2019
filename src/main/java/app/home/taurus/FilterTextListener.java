/*
 * Forwards a string from a result callback to the fragment's playLiveBack. The position and id
 * arguments are ignored, and a non-String payload makes the cast throw.
 */
package app.home.taurus;

import app.stock.optional.ResultCallback;

public final class FilterTextListener implements ResultCallback {
    public final DalmeVikFragment fragment;

    @Override
    public final void onValueChanged(int position, int id, Object data) {
        DalmeVikFragment fragment = this.fragment;
        String query = (String) data;
        fragment.playLiveBack(query);
    }

    public FilterTextListener(DalmeVikFragment fragment) {
        this.fragment = fragment;
    }
}
