/*
 * Restarts the feed through the refresh layout instead of calling the presenter, so loading runs
 * through the layout's own refresh handling with its indicator shown.
 */
package app.hudong.feed;

import androidx.lifecycle.Observer;

import app.common.event.NativeCommand;

import com.jd.jt2.lib.model.EventData;

/**
 * Any custom event, whatever its data, resets pageNum to 1 and then calls refreshLayout.autoRefresh().
 */
public final class RefreshEventObserver implements Observer {
    public final HuDongFragment host;

    @Override
    public final void onChanged(Object obj) {
        HuDongFragment host = this.host;
        EventData data = (EventData) obj;
        if (data.what == NativeCommand.CUSTOM) {
            // pageNum is reset before autoRefresh, so a refresh handler that reads it starts from
            // page 1.
            host.pageNum = 1;
            host.refreshLayout.autoRefresh();
        }
    }

    public RefreshEventObserver(HuDongFragment host) {
        this.host = host;
    }
}
