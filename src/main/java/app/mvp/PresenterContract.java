/*
 * An empty interface that BasePresenter implements; it declares no methods.
 */
package app.mvp;

public interface PresenterContract {
}
