/*
 * Callback with a boolean status change and a separate completion signal.
 */
package app.stock.bridge;

public interface StockAttCallback {
    void onStatusChanged(boolean status);

    void onComplete();
}
