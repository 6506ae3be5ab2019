package app.activity.events;

import com.jd.jt2.app.activities.VipLiveListActivity;

public final class VipLiveRefreshListener implements c.p.a.a.m.c_2 {
    public final VipLiveListActivity activity;

    public VipLiveRefreshListener(VipLiveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.p.a.a.g.i_2 refreshLayout) {
        ((c.p.a.a.c_2) refreshLayout).q(5000);
        // Restart from the first page
        activity.page = 1;
        // The page is reset before loading, so a pull-to-refresh always requests page 1.
        activity.loadLiveList();
    }
}
