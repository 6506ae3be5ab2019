/*
 * Marker interface with no members, so implementing it adds no behavior.
 */
package jhttp.callback;

public interface HttpCallbackMarker {
}
