/*
 * Result callback that ignores both int arguments and hands its value to the host fragment's
 * playBack; the value must be a String, or the cast throws.
 */
package app.home.video.recommend;

import app.stock.optional.ResultCallback;

public final class SecondTagSelectCallback implements ResultCallback {

    public final VideoRecommendFragment host;

    public SecondTagSelectCallback(VideoRecommendFragment host) {
        this.host = host;
    }

    @Override
    public final void onValueChanged(int transitionIndex, int currentIndex, Object anything) {
        host.playBack((String) anything);
    }
}
