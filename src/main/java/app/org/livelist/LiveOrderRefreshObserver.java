/*
 * Reacts to bus events for the live list. A custom "OrderRefresh" event, when the top activity is
 * not an OrgLiveListActivity, scrolls the list to its first item and starts an automatic refresh.
 * That refresh runs the layout's refresh listener, which reloads page 1.
 */
package app.org.livelist;

import androidx.lifecycle.Observer;

import app.common.event.NativeCommand;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.OrgLiveListActivity;
import com.jd.jt2.lib.model.EventData;

public final class LiveOrderRefreshObserver implements Observer {
    public final LiveListLayout view;

    public LiveOrderRefreshObserver(LiveListLayout view) {
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        // The event's data must be non-null, because the check calls toString on it.
        EventData eventData = (EventData) obj;
        // 不在机构直播列表页面时，回到顶部并刷新
        if (eventData.what == NativeCommand.CUSTOM && "OrderRefresh".equals(eventData.data.toString())
                && !(AppApplication.getTopActivity() instanceof OrgLiveListActivity)) {
            view.recyclerView.scrollToPosition(0);
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = view.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }
}
