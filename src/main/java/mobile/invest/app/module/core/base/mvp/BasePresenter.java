package mobile.invest.app.module.core.base.mvp;

import android.content.Context;

/**
 * Presenter of an MvpActivity: holds the view (the activity) while it is alive.
 */
public class BasePresenter<V> {
    public V view;
    public Context context;

    public BasePresenter(V view) {
        this.view = view;
        this.context = view instanceof Context ? (Context) view : null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void detachView() {
        view = null;
    }
}
