/*
 * Task that calls ThumbsupCache.clearPending. Like PresenterPlayTask, it only null-checks its
 * presenter and never touches the view.
 */
package app.renvavia.presenter;

import app.common.task.Action;
import app.util.ThumbsupCache;

import java.util.Objects;

public final class PresenterStopTask implements Action {
    public final RenvaViaPresenter presenter;

    @Override
    public final void run() {
        Objects.requireNonNull(this.presenter);
        ThumbsupCache.clearPending();
    }

    public PresenterStopTask(RenvaViaPresenter presenter) {
        this.presenter = presenter;
    }
}
