package app.stock.optional;

/**
 * 无参数回调
 */
public interface VoidCallback {
    /**
     * Signals an event that carries no data.
     */
    void onAction();
}
