/*
 * Callback that VideoOrderTask gives to AppApi.submitReservation; it ignores both int arguments
 * and passes its value, which must be a String, to host.onLiveOrdered together with unusedView and
 * currentIndex.
 */
package app.home.video.recommend;

import app.stock.optional.ResultCallback;

public final class ReplayCallback implements ResultCallback {

    public final VideoRecommendFragment host;

    public ReplayCallback(VideoRecommendFragment host) {
        this.host = host;
    }

    @Override
    public final void onValueChanged(int index, int oldIndex, Object anything) {
        final VideoRecommendFragment host = this.host;
        host.onLiveOrdered(host.unusedView, (String) anything, host.currentIndex);
    }
}
