/*
 * Task that calls ThumbsupCache.clearThumbs. The presenter it holds is only checked for null and
 * never reaches the view.
 */
package app.renvavia.presenter;

import app.common.task.Action;
import app.util.ThumbsupCache;

import java.util.Objects;

public final class PresenterPlayTask implements Action {
    public final RenvaViaPresenter presenter;

    @Override
    public final void run() {
        Objects.requireNonNull(this.presenter);
        ThumbsupCache.clearThumbs();
    }

    public PresenterPlayTask(RenvaViaPresenter presenter) {
        this.presenter = presenter;
    }
}
