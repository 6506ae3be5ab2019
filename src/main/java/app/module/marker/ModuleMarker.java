/*
 * Empty interface declaring no methods, so implementers take on only its type.
 */
package app.module.marker;

public interface ModuleMarker {
}
