/*
 * Receives a loaded list, stores it on the calendar screen as the full data list and then
 * refilters from it.
 */
package app.activity.callbacks;

import app.stock.optional.ResultCallback;

import com.jd.jt2.app.activities.config.YuYueRiLiActivity;

import java.util.List;

public final class RiLiListCallback implements ResultCallback {
    public final YuYueRiLiActivity activity;

    public RiLiListCallback(final YuYueRiLiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChanged(final int responseCode, final int requestCode, final Object value) {
        final YuYueRiLiActivity activity = this.activity;
        // The value is cast unchecked to List; a non-list value throws ClassCastException here.
        activity.allDataList = (List) value;
        activity.filterReservations();
    }
}
