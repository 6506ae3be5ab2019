package app.sdkservice;

import app.provider.StockDetailProvider;

/**
 * This app provides stock details (the SDK's own pages).
 */
public class StockStatTrackerCallback implements StockDetailProvider {
}
