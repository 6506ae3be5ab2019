package app.ui.list;

import app.ui.widget.RoundOutlineProvider;

/**
 * Rounds the video cover's corners by 6 dp.
 */
public final class CoverOutlineProvider extends RoundOutlineProvider {
    public CoverOutlineProvider(NewsVideoAdapter2 adapter) {
        super(6);
    }
}
