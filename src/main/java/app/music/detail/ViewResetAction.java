/*
 * Action that switches the presenter's view to its empty state through showEmpty, skipping the
 * call while no view is attached.
 */
package app.music.detail;

import app.common.task.Action;
import app.mvp.BaseView;

public final class ViewResetAction implements Action {
    public final DetailPresenter presenter;

    public ViewResetAction(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        final BaseView view = presenter.view;
        if (view != null) {
            final DetailView detailView = (DetailView) view;
            detailView.showEmpty();
        }
    }
}
