/*
 * Empty interface used as the callback type handed through the binders; it declares nothing.
 */
package app.tracking.click;

public interface BindCallback {

}
