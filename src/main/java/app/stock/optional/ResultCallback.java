/*
 * Generic callback reporting a current count, a maximum and a value of type T.
 */
package app.stock.optional;

/**
 * 返回值
 */
public interface ResultCallback<T> {
    void onValueChanged(int now, int max, T v);
}
