package app.live.pagersnap;

import app.net.StringHelper;

/**
 * Connects the fragment's chat socket; any exception is logged under the fragment tag instead of
 * propagating.
 */
public final class DelayedRefreshTask implements Runnable
{
    public final PagerSnapLiveFragment fragment;

    public DelayedRefreshTask(PagerSnapLiveFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void run()
    {
        PagerSnapLiveFragment fragment = this.fragment;
        try {
            fragment.socketClient.connect();
        } catch (Exception e) {
            String tag = PagerSnapLiveFragment.TAG;
            StringHelper.logErrorMessage(e, StringHelper.startBuilder("e = "), tag);
        }
    }
}
