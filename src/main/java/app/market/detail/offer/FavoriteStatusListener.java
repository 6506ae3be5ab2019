/*
 * Passes a favorite-status lookup back to a StockFavoriteButton. A reported status overwrites its
 * favorited flag before redrawing; onComplete only redraws with the current flag.
 */
package app.market.detail.offer;

import app.stock.bridge.StockAttCallback;

public class FavoriteStatusListener implements StockAttCallback {
    public final StockFavoriteButton button;

    public FavoriteStatusListener(StockFavoriteButton button) {
        this.button = button;
    }

    @Override
    public void onComplete() {
        this.button.updateFavoriteState();
    }

    @Override
    public void onStatusChanged(boolean status) {
        this.button.favorited = status;
        this.button.updateFavoriteState();
    }
}
