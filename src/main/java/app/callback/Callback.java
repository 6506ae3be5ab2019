package app.callback;

/**
 * Marker for stateless callbacks such as app.error.SharedInstance; it declares no methods.
 */
public interface Callback {
}
