/*
 * Reacts to EventData only when it is a CUSTOM command whose payload's string form is
 * "OrderRefresh". It then scrolls the owner's scroll layout back to (0, 0) and starts an automatic
 * refresh on the owner's refresh layout. Every other event is ignored.
 */
package app.institutional.detail;

import androidx.lifecycle.Observer;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.InstitutionalDetailActivity;
import com.jd.jt2.lib.model.EventData;
import com.jd.jt2.lib.widget.consecutivescroller.ConsecutiveScrollerLayout;

import app.common.event.NativeCommand;

/**
 * Scrolls back to the top and refreshes on an "OrderRefresh" event.
 */
public final class EventObserver implements Observer {
    public final InstitutionalDetailView owner;

    public EventObserver(InstitutionalDetailView owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object argument) {
        InstitutionalDetailView owner = this.owner;
        // The payload is turned into text with toString, so the data field must be non-null for
        // the check to run.
        EventData data = (EventData) argument;
        // no refresh while the institutional detail page is on top
        if (data.what == NativeCommand.CUSTOM && "OrderRefresh".equals(data.data.toString())
                && !(AppApplication.getTopActivity() instanceof InstitutionalDetailActivity)) {
            ConsecutiveScrollerLayout layout = owner.scrollLayout;
            // Each layout is null-checked on its own, so a missing scroll layout still lets the
            // refresh start, and the reverse.
            if (layout != null) {
                layout.scrollTo(0, 0);
            }
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = owner.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }
}
