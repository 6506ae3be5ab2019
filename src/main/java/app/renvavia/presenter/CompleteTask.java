/*
 * Asks the attached pager view to refresh itself through refreshAfterAction; with no view attached
 * the task does nothing.
 */
package app.renvavia.presenter;

import app.common.task.Action;

import com.jd.jt2.app.vu.shortVideo.renvavia.RenvaViaModel;

public final class CompleteTask implements Action {
    public final RenvaViaModel model;

    public CompleteTask(RenvaViaModel renvaViaModel) {
        this.model = renvaViaModel;
    }

    @Override
    public final void run() {
        PagerView pagerView = this.model.presenter.view;
        if (pagerView != null) {
            pagerView.refreshAfterAction();
        }
    }
}
