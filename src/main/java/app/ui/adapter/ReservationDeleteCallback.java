/*
 * Runs after a reservation is cancelled. It removes the row from the CalendarAdapter, resets and
 * refreshes reminders, and posts an OrderRefresh event on the userInfoChange bus. It then drops
 * the matching record from the activity's full list, redraws the month shown in the title and
 * filters the reservations again.
 */
package app.ui.adapter;

import app.common.event.NativeCommand;
import app.stock.optional.ResultCallback;
import app.util.ReminderManager;

import com.jd.jt2.app.activities.config.YuYueRiLiActivity;
import com.jd.jt2.app.bean.RiLiDataBean;
import com.jd.jt2.lib.model.EventData;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Iterator;

/**
 * 描述：取消预约后需要执行的回调函数
 */
public final class ReservationDeleteCallback implements ResultCallback {
    public final CalendarAdapter adapter;
    public final CalendarAdapter.CalendarViewHolder holder;
    public final RiLiDataBean item;

    public ReservationDeleteCallback(CalendarAdapter adapter, CalendarAdapter.CalendarViewHolder holder, RiLiDataBean item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onValueChanged(int index, int count, Object extras) {
        CalendarAdapter adapter = this.adapter;
        CalendarAdapter.CalendarViewHolder holder = this.holder;
        RiLiDataBean item = this.item;
        String result = (String) extras;

        // The position is read when the response arrives, so rows removed since the tap are
        // accounted for.
        adapter.items.remove(holder.getAdapterPosition());
        adapter.notifyItemRemoved(holder.getAdapterPosition());
        ReminderManager.reset();
        ReminderManager.refreshReminders();
        LiveEventBus.get("userInfoChange").post(EventData.instance(NativeCommand.CUSTOM, "OrderRefresh"));

        // The cast requires the adapter's listener to be a YuYueRiLiActivity.CalendarCallback; it
        // gives access to the activity's data and views.
        YuYueRiLiActivity.CalendarCallback listener = (YuYueRiLiActivity.CalendarCallback) adapter.listener;
        Iterator<RiLiDataBean> iterator = listener.activity.allDataList.iterator();
        while (iterator.hasNext()) {
            RiLiDataBean record = iterator.next();
            if (item.id.equals(record.id)) {
                // Removing through the list instead of the iterator is paired with break, which
                // ends the loop before the iterator is used again.
                listener.activity.allDataList.remove(record);
                break;
            }
        }
        // The title must read as year, 年, month, 月; for a title ending in "5月" the month parses to
        // 5 and showMonth is passed 4, one less.
        String[] datePart = listener.activity.titleTV.getText().toString().trim().split("年");
        String month = datePart[1].split("月")[0];
        listener.activity.showMonth(Integer.parseInt(datePart[0]), Integer.parseInt(month) - 1);
        listener.activity.filterReservations();
    }
}
