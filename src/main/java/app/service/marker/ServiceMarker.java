/*
 * Empty interface declaring no methods, so implementers take on only its type.
 */
package app.service.marker;

public interface ServiceMarker {
}
