/*
 * Forwards the callback's value, cast to String, to the owner's playLiveOrBack. Both int arguments
 * are ignored, and a non-String value fails the cast.
 */
package app.institutional.detail;

import app.stock.optional.ResultCallback;

/**
 * Hands the returned text to the detail view.
 */
public final class TextCallback implements ResultCallback {
    public final InstitutionalDetailView owner;

    public TextCallback(InstitutionalDetailView owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChanged(int first, int second, Object value) {
        owner.playLiveOrBack((String) value);
    }
}
