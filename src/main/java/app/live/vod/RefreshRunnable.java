package app.live.vod;

import app.common.task.Action;
import app.util.ThumbsupCache;

/**
 * Ignores the response content and only clears the reported thumbs through ThumbsupCache.clearThumbs().
 */
public final class RefreshRunnable implements Action {
    public final VodPresenter presenter;

    public RefreshRunnable(VodPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        ThumbsupCache.clearThumbs();
    }
}
