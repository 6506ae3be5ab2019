/*
 * Reacts to custom list events. "listNotNext" marks the selected tab's prize as having no further
 * pages, which PullLoadListener checks before it loads more. "listNextFinish" ends the refresh
 * layout's load-more animation. Other event kinds and texts are ignored.
 */
package app.home.taurus;

import androidx.lifecycle.Observer;

import app.common.event.NativeCommand;

import com.jd.jt2.lib.model.EventData;

import java.util.Objects;

public final class ListEventObserver implements Observer {
    public final DalmeVikFragment fragment;

    @Override
    public final void onChanged(Object event) {
        DalmeVikFragment fragment = this.fragment;
        EventData data = (EventData) event;
        Objects.requireNonNull(fragment);
        if (data.what != NativeCommand.CUSTOM) {
            return;
        }
        if ("listNotNext".equals(data.data.toString())) {
            // selectedTab must be a valid index into prizes when this event arrives.
            fragment.prizes.get(fragment.selectedTab).setNotNext(true);
            return;
        }
        if ("listNextFinish".equals(data.data.toString())) {
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshHandle = fragment.refreshLayout;
            if (refreshHandle != null) {
                refreshHandle.finishLoadMore();
            }
        }
    }

    public ListEventObserver(DalmeVikFragment fragment) {
        this.fragment = fragment;
    }
}
