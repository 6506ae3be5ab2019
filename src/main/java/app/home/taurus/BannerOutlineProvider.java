package app.home.taurus;

import app.ui.widget.RoundOutlineProvider;

/**
 * Rounds the banner's corners by 8 dp.
 */
public final class BannerOutlineProvider extends RoundOutlineProvider {
    public BannerOutlineProvider(DalmeVikFragment fragment) {
        super(8);
    }
}
