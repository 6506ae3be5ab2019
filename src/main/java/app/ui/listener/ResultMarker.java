/*
 * Declares no methods, so it serves only as a type tag for the classes that implement it.
 */
package app.ui.listener;

public interface ResultMarker {
}
