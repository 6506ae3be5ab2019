/*
 * Action whose run only calls ThumbsupCache.clearThumbs. The presenter passed in is kept in a
 * field.
 */
package app.live.pagersnap;

import app.common.task.Action;
import app.util.ThumbsupCache;

public final class RefreshTask implements Action
{
    public final LivePagerPresenter presenter;

    public RefreshTask(LivePagerPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void run() { ThumbsupCache.clearThumbs(); }
}
