/*
 * Action that asks the presenter's current view to hide its loading state, and does nothing when
 * that view is null.
 */
package app.luckydraw;

import app.common.task.Action;

import com.jd.jt2.app.vu.luckydraw.LuckyDrawModel;

public final class HideLoadingTask implements Action {
    public final LuckyDrawModel model;

    public HideLoadingTask(LuckyDrawModel model) {
        this.model = model;
    }

    @Override
    public final void run() {
        LuckyDrawView view = this.model.presenter.view;
        if (view != null) {
            view.hideLoading();
        }
    }
}
