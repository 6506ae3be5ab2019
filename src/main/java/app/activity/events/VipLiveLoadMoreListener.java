package app.activity.events;

import com.jd.jt2.app.activities.VipLiveListActivity;

public final class VipLiveLoadMoreListener implements c.p.a.a.m.b {
    public final VipLiveListActivity activity;

    public VipLiveLoadMoreListener(VipLiveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.p.a.a.g.i_2 refreshLayout) {
        ((c.p.a.a.c_2) refreshLayout).h(5000);
        // Move on to the next page
        activity.page++;
        // The page is advanced before loading, so each load-more asks for the next page.
        activity.loadLiveList();
    }
}
