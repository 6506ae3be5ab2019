package app.home.video.recommend;

import app.ui.widget.RoundOutlineProvider;

/**
 * Rounds the banner's corners by 8 dp.
 */
public final class BannerOutlineProvider extends RoundOutlineProvider {
    public BannerOutlineProvider(VideoRecommendFragment fragment) {
        super(8);
    }
}
