/*
 * Turns a date picked in the calendar dialog into a year and month on the calendar screen and
 * shows that month.
 */
package app.activity.callbacks;

import android.view.View;

import app.dialog2.CalendarDialog;
import app.prefs.StockUtils2;

import com.jd.jt2.app.activities.config.YuYueRiLiActivity;

public final class RiLiTimeSelectListener implements CalendarDialog.Builder.DateSelectedCallback {
    public final YuYueRiLiActivity activity;

    public RiLiTimeSelectListener(final YuYueRiLiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(final View v, final String selectedDate) {
        final YuYueRiLiActivity activity = this.activity;
        activity.year = StockUtils2.parseIntSafe(selectedDate.split("-")[0]);
        // Only the first two dash-separated parts are read, as year and month; a string without a
        // dash throws ArrayIndexOutOfBoundsException at index 1. A month part of 3 is shown as
        // month 2.
        final int month = activity.month = StockUtils2.parseIntSafe(selectedDate.split("-")[1]);
        // the loaded month is zero-based
        activity.showMonth(activity.year, activity.month = month - 1);
    }
}
