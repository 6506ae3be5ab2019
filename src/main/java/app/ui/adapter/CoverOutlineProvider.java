package app.ui.adapter;

import app.ui.widget.RoundOutlineProvider;

/**
 * Rounds the video cover's corners by 6 dp.
 */
public final class CoverOutlineProvider extends RoundOutlineProvider {
    public CoverOutlineProvider(WaterfallAdapter adapter) {
        super(6);
    }
}
