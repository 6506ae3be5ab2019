/*
 * Callback that VideoOrderTask gives to AppApi.queryReservationStatus; it ignores both int
 * arguments and passes its String value to host.onLiveOrdered together with unusedView and
 * currentIndex.
 */
package app.home.video.recommend;

import app.stock.optional.ResultCallback;

public final class VideoPlayCallback implements ResultCallback {

    public final VideoRecommendFragment host;

    public VideoPlayCallback(VideoRecommendFragment host) {
        this.host = host;
    }

    @Override
    public final void onValueChanged(int intValue, int oldValue, Object anything) {
        final VideoRecommendFragment host = this.host;
        host.onLiveOrdered(host.unusedView, (String) anything, host.currentIndex);
    }
}
