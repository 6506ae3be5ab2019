package app.home.video.recommend;

/**
 * description：reloads the page data on refresh
 */

public final class PlaybackStopListener implements c.p.a.a.m.c_2 {

    public final VideoRecommendFragment host;

    public PlaybackStopListener(VideoRecommendFragment host) {
        this.host = host;
    }

    /**
     * Called on refresh; reloads every section of the page through the fragment.
     */
    @Override
    public final void a(c.p.a.a.g.i_2 input) {
        VideoRecommendFragment host = this.host;
        ((c.p.a.a.c_2) input).q(5000);
        host.loadData();
    }
}
