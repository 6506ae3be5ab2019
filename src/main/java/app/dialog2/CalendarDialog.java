/*
 * Bottom-anchored date-picker dialog assembled through its nested Builder. The Builder constructor
 * inflates the layout and finds the views, initDate seeds the picker from a date string and a
 * SimpleDateFormat pattern, and create wires the two buttons and returns the dialog. The picked
 * date is kept in the Builder as a string in that same pattern. It is rewritten on every picker
 * change and handed, together with the picker view, to the callback on confirm. initDate has to
 * run before confirm is tapped, since it is what sets the date, the format and the change
 * listener.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.cs.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

// 日期选择
public class CalendarDialog extends Dialog {
    public static final String TAG = CalendarDialog.class.getSimpleName();

    public CalendarDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the dialog and its views in public fields. callback has no setter, so callers assign
     * it directly before the confirm button can be tapped, because the confirm handler calls it
     * unconditionally.
     */
    public static class Builder {
        public interface DateSelectedCallback {
            void onSelected(View view, String dateTime);
        }

        public CalendarDialog dialog;
        public TextView cancelView;
        public TextView confirmView;
        public DatePicker datePicker;
        public View contentView;
        public DateSelectedCallback callback;

        /**
         * Starts as the curDate string exactly as passed to initDate and changes only when the
         * picker reports a change, so confirming without touching the picker returns the caller's
         * own text.
         */
        public String selectedDate;
        public SimpleDateFormat dateFormat;

        public Builder(Context context) {
            dialog = new CalendarDialog(context, R.style.CalendarDialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.calendar_dialog, null, false);
            dialog.addContentView(contentView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Both the inflated content and the dialog window itself are set to span the full
            // width.
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            datePicker = contentView.findViewById(R.id.date_picker);
            cancelView = contentView.findViewById(R.id.tv_cancel);
            confirmView = contentView.findViewById(R.id.tv_sure);
        }

        @SuppressLint("DefaultLocale")
        public CalendarDialog create() {
            // 设置 dialog
            dialog.setContentView(contentView);
            dialog.setCancelable(true);
            //点击dialog之外的区域，dialog被取消
            dialog.setCanceledOnTouchOutside(true);
            // 获取窗口
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);

            // 给取消和确定按钮添加事件
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the picker view itself and the current selectedDate string, then
                    // closes the dialog.
                    callback.onSelected(datePicker, selectedDate);
                    dialog.dismiss();
                }
            });
            return dialog;
        }

        @SuppressLint("SimpleDateFormat")
        public Builder initDate(String curDate, String pattern) {
            // Patterns without "-dd" hide the day spinner. This walks DatePicker's internal child
            // order, taking the third spinner as the day. Any exception here is caught so the date
            // setup below still runs.
            if (!pattern.contains("-dd")) {
                try {
                    android.view.ViewGroup mSpinners = (android.view.ViewGroup) ((android.view.ViewGroup) datePicker.getChildAt(0)).getChildAt(0);
                    mSpinners.getChildAt(2).setVisibility(View.GONE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // If parsing below fails, this raw string is what confirm reports, because the change
            // listener is then never installed.
            selectedDate = curDate;
            // Kept in a field so the change listener formats with the same pattern and
            // Locale.CHINA that parsed curDate.
            dateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
            SimpleDateFormat sf = dateFormat;
            Date date;
            try {
                // curDate must match the pattern; a mismatch throws ParseException, which skips
                // all picker setup up to the return.
                date = sf.parse(curDate);
                long time = date.getTime();
                // 获取此对象的各个字段值
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTimeInMillis(time);
                // 获取日历对象中的各个字段值
                int currentYear = mCalendar.get(Calendar.YEAR);
                // Calendar months are 0-based, the same form DatePicker.init expects, so no shift
                // is needed.
                int currentMonth = mCalendar.get(Calendar.MONTH);
                int currentDay = mCalendar.get(Calendar.DAY_OF_MONTH);

                datePicker.init(currentYear, currentMonth, currentDay, new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int y, int m,
                                              int d) {
                        // 获取一个日历对象，并初始化为指定的时间
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, y);
                        calendar.set(Calendar.MONTH, m);
                        // Only the literal substring "-dd" counts as having a day. Without it the
                        // day is pinned to 1: if today were the 31st and month index 3 (a 30-day
                        // month) were picked, the lenient calendar would roll into the following
                        // month and the wrong month would be formatted.
                        if (pattern.contains("-dd")) {
                            calendar.set(Calendar.DAY_OF_MONTH, d);
                        } else {
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                        }
                        // Example with pattern yyyy-MM: m = 4 is the fifth month, so MM renders
                        // 05; the time of day from getInstance is dropped by a pattern without
                        // time fields.
                        selectedDate = dateFormat.format(calendar.getTime());
                    }
                });
            } catch (ParseException ex) {
                ex.printStackTrace();
            }

            return this;
        }
    }
}
