/*
 * Untyped result callback; sender and receiver must agree what each type value means.
 */
package stock.detail.callback;

public interface ResultListener {
    void onResult(int type, Object value);
}
