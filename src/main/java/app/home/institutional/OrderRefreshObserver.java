/*
 * Observer for the LiveChangeStatusRefresh bus channel; it forwards every event to
 * onOrderRefreshChange, which does all the filtering on event type and content.
 */
package app.home.institutional;

import androidx.lifecycle.Observer;

import com.jd.jt2.lib.model.EventData;

public final class OrderRefreshObserver implements Observer<EventData> {

    public final InstitutionalFragment fragment;

    public OrderRefreshObserver(InstitutionalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(EventData s) {
        fragment.onOrderRefreshChange(s);
    }
}
