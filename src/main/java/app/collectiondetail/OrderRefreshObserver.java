/*
 * Reloads the detail screen when a "userInfoChange" event carries the custom command with data
 * "OrderRefresh". It scrolls the content to the top, expands the app bar and starts a refresh.
 * That refresh goes through RefreshListener, which resets paging and reloads info and page 1.
 */
package app.collectiondetail;

import androidx.lifecycle.Observer;

import app.common.event.NativeCommand;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.CollectionDetailActivity;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.widget.consecutivescroller.ConsecutiveScrollerLayout;

import java.util.Objects;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class OrderRefreshObserver implements Observer {

    public final CollectionDetailView view;

    public OrderRefreshObserver(CollectionDetailView view) {
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        CollectionDetailView view = this.view;
        EventData data = (EventData) obj;
        Objects.requireNonNull(view);
        if (data.what == NativeCommand.CUSTOM && "OrderRefresh".equals(data.data.toString())) {
            // The reload is skipped while a CollectionDetailActivity is the top activity.
            if (!(AppApplication.getTopActivity() instanceof CollectionDetailActivity)) {
                ConsecutiveScrollerLayout scrollerLayout = view.scrollerLayout;
                if (scrollerLayout != null) {
                    scrollerLayout.scrollTo(0, 0);
                }
                view.appBar.setExpanded(true);
                SmartRefreshLayout refreshHandle = view.refreshLayout;
                if (refreshHandle != null) {
                    refreshHandle.autoRefresh();
                }
            }
        }
    }

}
