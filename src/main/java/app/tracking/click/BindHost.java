/*
 * Empty interface implemented by ViewBinder; it declares no methods to call.
 */
package app.tracking.click;

public interface BindHost {

}
