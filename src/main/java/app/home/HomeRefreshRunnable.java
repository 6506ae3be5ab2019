/*
 * A Runnable that asks the presenter's model to request home data, reading presenter.model at run
 * time.
 */
package app.home;

public final class HomeRefreshRunnable implements Runnable {

    public final HomePresenter presenter;

    public HomeRefreshRunnable(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        presenter.model.requestHomeData();
    }
}
