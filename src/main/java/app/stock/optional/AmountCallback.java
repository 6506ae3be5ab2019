/*
 * Callback that receives a single double value from its caller.
 */
package app.stock.optional;

/**
 * 数字回调
 */
public interface AmountCallback {
    void onAmount(double d);
}
