/*
 * Action that reads the page items out of the stored live-list response and posts a
 * LiveListRefresher for them to the activity's UI thread.
 */
package app.activity.events;

import app.common.task.Action;

import com.jd.jt2.app.activities.VipLiveListActivity;
import com.jd.jt2.app.bean.PagerSnapBean;
import com.jd.jt2.app.bean.PagerSnapResponseBean;

import java.util.List;

public final class VipLiveDataRunnable implements Action {
    public final VipLiveListActivity activity;
    public final PagerSnapResponseBean response;

    public VipLiveDataRunnable(VipLiveListActivity activity, PagerSnapResponseBean response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run() {
        final List<PagerSnapBean> dataList = response.getData();
        // Posting through runOnUiThread lets this action run from any thread while the list views
        // are still updated on the UI thread.
        activity.runOnUiThread(new LiveListRefresher(activity, dataList));
    }
}
