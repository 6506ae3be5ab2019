/*
 * RxJava consumer bound to the pager model for live-info replies. Its accept casts the reply to a
 * Map and takes no further action with it.
 */
package app.live.pagersnap;

import com.jd.jt2.app.vu.pagersnap.live.PagerSnapLiveModel;

import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;

public final class LiveInfoConsumer implements Consumer
{
    public final PagerSnapLiveModel model;

    public LiveInfoConsumer(PagerSnapLiveModel model)
    {
        this.model = model;
    }

    @Override
    public final void accept(Object obj)
    {
        PagerSnapLiveModel model = this.model;
        Map result = (Map) obj;
    }
}
