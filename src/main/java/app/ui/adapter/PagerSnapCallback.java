package app.ui.adapter;

import app.stock.optional.ResultCallback;

/**
 * Passes the callback value to the owner's playBack; the two ints are ignored.
 */
public final class PagerSnapCallback implements ResultCallback {
    public final LiveListAdapter owner;

    public PagerSnapCallback(LiveListAdapter liveListAdapter) {
        this.owner = liveListAdapter;
    }

    @Override
    public final void onValueChanged(int now, int max, Object value) {
        // value must be a String or null, or the cast throws.
        this.owner.playBack((String) value);
    }
}
