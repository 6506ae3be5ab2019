/*
 * An empty marker interface; BasePresenter requires its view type to implement it.
 */
package app.mvp;

public interface BaseView {
}
