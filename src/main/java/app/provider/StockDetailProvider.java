package app.provider;

/**
 * Set on StockStatTracker when the host provides stock details; its presence enables the jump.
 */
public interface StockDetailProvider {
}
