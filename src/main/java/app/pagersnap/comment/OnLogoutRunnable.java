/*
 * Action passed by LogoutErrorConsumer that clears the likes in ThumbsupCache, after first
 * throwing if the model's presenter is null.
 */
package app.pagersnap.comment;

import app.common.task.Action;
import app.util.ThumbsupCache;

import java.util.Objects;

public final class OnLogoutRunnable implements Action {
    public final LogoutErrorConsumer outer;

    public OnLogoutRunnable(LogoutErrorConsumer outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(this.outer.model.presenter);
        ThumbsupCache.clearThumbs();
    }
}
