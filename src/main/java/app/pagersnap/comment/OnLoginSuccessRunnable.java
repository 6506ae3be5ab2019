/*
 * Action passed by ActionErrorConsumer that clears ThumbsupCache's pending entries, after first
 * throwing if the model has no presenter.
 */
package app.pagersnap.comment;

import app.common.task.Action;
import app.util.ThumbsupCache;

import java.util.Objects;

public final class OnLoginSuccessRunnable implements Action {
    public final ActionErrorConsumer outer;

    public OnLoginSuccessRunnable(ActionErrorConsumer outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(this.outer.model.presenter);
        ThumbsupCache.clearPending();
    }
}
