/*
 * Declares no methods, so implementing it only adds a type tag and no behavior.
 */
package stock.detail.callback;

public interface DetailMarker {
}
