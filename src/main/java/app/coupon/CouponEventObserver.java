/*
 * Observes the couponExchange event channel for CouponListView. An event whose what is
 * NativeCommand.CUSTOM makes the refresh layout auto-refresh and so reload page one; other events
 * are ignored.
 */
package app.coupon;

import androidx.lifecycle.Observer;

import app.common.event.NativeCommand;

import com.jd.jt2.lib.model.EventData;

public final class CouponEventObserver implements Observer {
    public final CouponListView view;

    @Override
    public final void onChanged(Object object) {
        CouponListView view = this.view;
        EventData eventData = (EventData) object;
        if (eventData.what == NativeCommand.CUSTOM && view.refreshLayout != null)
            view.refreshLayout.autoRefresh();
    }
    public CouponEventObserver(CouponListView view) {
        this.view = view;
    }
}
