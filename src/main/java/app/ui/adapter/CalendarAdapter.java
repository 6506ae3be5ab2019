/*
 * Shows one row per RiLiDataBean in items, built from its startTime and reservationType. The
 * timestamp gives the day, weekday, month and clock time, and the reservation code picks a fixed
 * label. On each bind a row is reset to scroll offset zero and gets two click listeners, one for
 * the whole row and one for the delete view, each given the bean. Nothing in this class adds to
 * items, so rows appear only after other code fills that public list and notifies the adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.swipe.ScrollTarget;
import app.util.ImageUtils;

import cn.com.cs.app.R;

import com.jd.jt2.app.bean.RiLiDataBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder> implements ScrollTarget {
    public Context context;
    public List<RiLiDataBean> items = new ArrayList<>();
    /**
     * Kept from the constructor; the CalendarListener interface declares no methods.
     */
    public CalendarListener listener;

    public interface CalendarListener {
    }

    @Override
    @NonNull
    public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CalendarViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_rili_data, viewGroup, false));
    }

    public CalendarAdapter(Context context, CalendarListener calendarListener) {
        this.context = context;
        this.listener = calendarListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder calendarViewHolder, int i) {
        RiLiDataBean riLiDataBean = this.items.get(i);
        // startTime is made a string and formatted by ImageUtils with the pattern "dd"; the month
        // and time below use the same value with other patterns.
        calendarViewHolder.dayView.setText(ImageUtils.formatTimestamp(riLiDataBean.startTime + "", "dd"));
        String startTime = riLiDataBean.startTime + "";
        String week;
        if (!TextUtils.isEmpty(startTime)) {
            try {
                Calendar calendar = Calendar.getInstance();
                long seconds = 0L;
                if (startTime != null) {
                    try {
                        // A value that does not parse leaves seconds at 0, so the weekday then
                        // comes from the epoch instant instead of being blank.
                        seconds = Long.parseLong(startTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // startTime counts seconds, hence the factor of 1000 for Date's milliseconds; for
                // example 1700000000 becomes 1700000000000.
                calendar.setTime(new Date(seconds * 1000L));
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0
                // to 6 with 0 as Sunday.
                switch (calendar.get(Calendar.DAY_OF_WEEK) - 1) {
                    case 0:
                        week = "周日";
                        break;
                    case 1:
                        week = "周一";
                        break;
                    case 2:
                        week = "周二";
                        break;
                    case 3:
                        week = "周三";
                        break;
                    case 4:
                        week = "周四";
                        break;
                    case 5:
                        week = "周五";
                        break;
                    case 6:
                        week = "周六";
                        break;
                    default:
                        week = "";
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                week = "";
            }
        } else {
            week = "";
        }
        calendarViewHolder.weekView.setText(week);
        calendarViewHolder.monthView.setText(ImageUtils.formatTimestamp(riLiDataBean.startTime + "", "MM月"));
        calendarViewHolder.timeView.setText(ImageUtils.formatTimestamp(riLiDataBean.startTime + "", "HH:mm"));
        String str;
        // Codes "1", "2", "3" and "5" each pick their own label; any other value, including "4"
        // and null, falls to the last label.
        if ("1".equals(riLiDataBean.reservationType)) {
            str = "重要公司财报说明会";
        } else if ("2".equals(riLiDataBean.reservationType)) {
            str = "上市公司路演";
        } else if ("3".equals(riLiDataBean.reservationType)) {
            str = "财经会议";
        } else if ("5".equals(riLiDataBean.reservationType)) {
            str = "直播-开播提醒";
        } else {
            str = "其他";
        }
        calendarViewHolder.contentView.setText(str);
        // Clears any scroll offset left on a recycled row view, so a reused row starts at its
        // origin.
        calendarViewHolder.itemView.scrollTo(0, 0);
        calendarViewHolder.itemView.setOnClickListener(new RiLiDetailClickListener(this, riLiDataBean));
        calendarViewHolder.deleteView.setOnClickListener(new ReservationClickListener(this, riLiDataBean, calendarViewHolder));
    }

    public class CalendarViewHolder extends RecyclerView.ViewHolder {
        public TextView contentView;
        public TextView dayView;
        public TextView deleteView;
        public TextView monthView;
        public TextView timeView;
        public TextView weekView;

        public CalendarViewHolder(@NonNull View view) {
            super(view);
            this.dayView = (TextView) view.findViewById(R.id.dayTV);
            this.weekView = (TextView) view.findViewById(R.id.weekTV);
            this.monthView = (TextView) view.findViewById(R.id.monthTV);
            this.timeView = (TextView) view.findViewById(R.id.timeTV);
            this.contentView = (TextView) view.findViewById(R.id.contentTV);
            this.deleteView = (TextView) view.findViewById(R.id.tvDelete);
        }
    }
}
