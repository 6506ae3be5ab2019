/*
 * Result callback that ignores both int arguments and hands its value, cast to String, to the host
 * fragment's playBack.
 */
package app.home.video.recommend;

import app.stock.optional.ResultCallback;

public final class TagSelectCallback implements ResultCallback {

    public final VideoRecommendFragment host;

    public TagSelectCallback(VideoRecommendFragment host) {
        this.host = host;
    }

    @Override
    public final void onValueChanged(int index, int oldValue, Object item) {
        host.playBack((String) item);
    }
}
