package app.ui.adapter;

import app.ui.widget.RoundOutlineProvider;

/**
 * Rounds the gag cover's corners by 6 dp.
 */
public final class GagOutlineProvider extends RoundOutlineProvider {
    public GagOutlineProvider(GagAdapter adapter) {
        super(6);
    }
}
