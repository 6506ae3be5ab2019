/*
 * Handles a tap on one day cell of the calendar grid by recording that day as the screen's
 * selected day, redrawing the grid and refiltering the reservations.
 */
package app.activity.callbacks;

import android.view.View;

import com.jd.jt2.app.bean.RiLiBean;

public final class RiLiDayClickListener implements View.OnClickListener {
    public final DayListAdapter adapter;
    public final RiLiBean riLiBean;

    public RiLiDayClickListener(final DayListAdapter adapter, final RiLiBean riLiBean) {
        this.adapter = adapter;
        this.riLiBean = riLiBean;
    }

    @Override
    public final void onClick(final View v) {
        final DayListAdapter adapter = this.adapter;
        final RiLiBean riLiBean = this.riLiBean;
        final int day = riLiBean.day;
        // A day value of 0 is skipped, so tapping such a cell changes nothing.
        if (day != 0) {
            adapter.activity.selectedDay = day;
            adapter.notifyDataSetChanged();
            adapter.activity.filterReservations();
        }
    }
}
