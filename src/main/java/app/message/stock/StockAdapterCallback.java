/*
 * Acts as the stock adapter's listener and keeps only the stock view it was built for.
 */
package app.message.stock;

import app.ui.adapter.StockMsgAdapter;

public final class StockAdapterCallback implements StockMsgAdapter.Listener {
    public final StockView view;

    public StockAdapterCallback(StockView view) {
        this.view = view;
    }
}
