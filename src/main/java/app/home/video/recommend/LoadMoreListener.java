package app.home.video.recommend;

/**
 * description：requests the next page of ten items
 */

public final class LoadMoreListener implements c.p.a.a.m.b {

    public final VideoRecommendFragment host;

    public LoadMoreListener(VideoRecommendFragment host) {
        this.host = host;
    }

    @Override
    public final void a(c.p.a.a.g.i_2 input) {
        VideoRecommendFragment host = this.host;
        ((c.p.a.a.c_2) input).h(5000);
        // The counter is raised before the request, so refreshPage always names the page being
        // fetched.
        host.refreshPage++;
        host.presenter.loadPage(host.refreshPage, 10);
    }
}
