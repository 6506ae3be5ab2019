/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package app.live.callback;

public interface LiveCallback {
}
