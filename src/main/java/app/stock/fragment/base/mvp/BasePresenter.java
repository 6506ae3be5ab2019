/*
 * Holds the attached view; isViewAttached tells callers whether it is still set.
 */
package app.stock.fragment.base.mvp;

public class BasePresenter<V extends MvpView> {
    public V view;

    public boolean isViewAttached() {
        return view != null;
    }
}
