/*
 * Passes the String result of a playback request to the live adapter's handlePlaybackResult.
 */
package app.ui.list;

import app.stock.optional.ResultCallback;

public final class PlaybackResultCallback implements ResultCallback {

    public final NewsLiveVideoAdapter dispatcher;

    public PlaybackResultCallback(NewsLiveVideoAdapter liveVideoAdapter) {
        this.dispatcher = liveVideoAdapter;
    }

    @Override
    public final void onValueChanged(int eventId, int arg, Object extra) {
        // Only the extra is used, and it is cast to String.
        this.dispatcher.handlePlaybackResult((String) extra);
    }
}
