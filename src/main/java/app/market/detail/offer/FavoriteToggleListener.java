/*
 * Callback for a favorite toggle request. onComplete inverts the button's favorited flag and
 * redraws it, and status reports are ignored.
 */
package app.market.detail.offer;

import app.stock.bridge.StockAttCallback;

public class FavoriteToggleListener implements StockAttCallback {
    public final StockFavoriteButton button;

    public FavoriteToggleListener(StockFavoriteButton button) {
        this.button = button;
    }

    @Override
    public void onComplete() {
        this.button.favorited = !this.button.favorited;
        this.button.updateFavoriteState();
    }

    @Override
    public void onStatusChanged(boolean status) {
    }
}
