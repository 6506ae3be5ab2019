/*
 * Bottom-anchored dialog for picking a date and a 24-hour time, built through its nested Builder.
 * setCalendar seeds both pickers from one Calendar, and their change listeners write every edit
 * straight back into that same Calendar, which the confirm button hands to the callback. The
 * Builder also narrows each NumberPicker inside the two pickers to a fixed 55 dp width, locating
 * them by walking the view trees with findNumberPickers. setCalendar must run before confirm, as
 * it is the only place the calendar field and the listeners are set.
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
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;

import app.util2.AppUtils;

import cn.com.cs.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

// 带时间选择
public class DateTimeDialog extends Dialog {
    public DateTimeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Views and state sit in public fields. callback has no setter and is called on confirm
     * unconditionally, so it is assigned before the dialog is shown.
     */
    public static class Builder {
        public interface DateTimeCallback {
            void onConfirm(Calendar calendar);
        }

        public DateTimeDialog dialog;
        public TextView cancelView;
        public TextView confirmView;
        public DatePicker datePicker;
        public TimePicker timePicker;
        public View contentView;
        public DateTimeCallback callback;
        /**
         * The same instance the caller passed to setCalendar, not a copy, so picker edits show up
         * on the caller's object even before confirm.
         */
        public Calendar calendar;
        public int pickerWidth;

        public Builder(Context context) {
            dialog = new DateTimeDialog(context, R.style.CalendarDialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(R.layout.calendartime_dialog, null, false);
            dialog.addContentView(contentView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            datePicker = contentView.findViewById(R.id.date_picker);
            timePicker = contentView.findViewById(R.id.time_picker);
            cancelView = contentView.findViewById(R.id.tv_cancel);
            confirmView = contentView.findViewById(R.id.tv_sure);
            // Pixel width that setCalendar gives each NumberPicker, converted once from 55 dp for
            // this context's density.
            pickerWidth = AppUtils.dp2px(context, 55.0F);
        }

        @SuppressLint("DefaultLocale")
        public DateTimeDialog create() {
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
                    // Hands over the live calendar holding the latest picker values. Cancel does
                    // not revert it, so any scrolling done before cancel stays in the object.
                    callback.onConfirm(calendar);
                    dialog.dismiss();
                }
            });
            return dialog;
        }

        /**
         * Depth-first search that collects the NumberPicker children at one level and descends
         * only into LinearLayout children. The first nested LinearLayout that yields any picker
         * wins, and its list is returned at once; pickers already found at this level are dropped
         * and later siblings are skipped. Example: children [picker A, LinearLayout{B, C}] return
         * [B, C]. Other ViewGroup types are not searched, and null gives an empty list.
         */
        public final List<NumberPicker> findNumberPickers(ViewGroup viewGroup) {
            List<NumberPicker> npList = new ArrayList<>();
            if (viewGroup != null) {
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View child = viewGroup.getChildAt(i);
                    if (child instanceof NumberPicker) {
                        npList.add((NumberPicker) child);
                    } else if (child instanceof LinearLayout) {
                        List<NumberPicker> result = findNumberPickers((ViewGroup) child);
                        if (result.size() > 0) {
                            return result;
                        }
                    }
                }
            }
            return npList;
        }

        public Builder setCalendar(Calendar calendar, boolean showDate) {
            // A null argument means the current moment.
            this.calendar = calendar != null ? calendar : Calendar.getInstance();
            try {
                // Blocking descendant focus keeps the pickers' inner text fields from taking
                // focus, so values change only by scrolling.
                timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
                timePicker.setIs24HourView(true);
                timePicker.setHour(this.calendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setMinute(this.calendar.get(Calendar.MINUTE));
                // Attached after the initial hour and minute are set. It overwrites only the two
                // time fields, leaving the date fields intact.
                timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                        Builder.this.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        Builder.this.calendar.set(Calendar.MINUTE, minute);
                    }
                });
                // Relies on TimePicker's internal child order to hide the second child of the
                // spinner row. Any exception here is caught so the date setup below still runs.
                try {
                    android.view.ViewGroup mSpinners = (android.view.ViewGroup) ((android.view.ViewGroup) timePicker.getChildAt(0)).getChildAt(1);
                    mSpinners.getChildAt(1).setVisibility(View.GONE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                for (NumberPicker np : findNumberPickers(timePicker)) {
                    // Fresh LayoutParams replace whatever the picker had, so only the fixed width
                    // and the wrap-content height remain.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(pickerWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                    np.setLayoutParams(layoutParams);
                }

                datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
                // Calendar.MONTH is already 0-based, as DatePicker expects.
                datePicker.init(this.calendar.get(Calendar.YEAR), this.calendar.get(Calendar.MONTH), this.calendar.get(Calendar.DAY_OF_MONTH),
                        new DatePicker.OnDateChangedListener() {
                            @Override
                            public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                                Builder.this.calendar.set(Calendar.YEAR, year);
                                Builder.this.calendar.set(Calendar.MONTH, month);
                                Builder.this.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            }
                        });
                for (NumberPicker np : findNumberPickers(datePicker)) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(pickerWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                    np.setLayoutParams(layoutParams);
                }
                // With showDate false only the view is hidden; the calendar's date fields keep
                // their initial values and are still returned on confirm.
                datePicker.setVisibility(showDate ? View.VISIBLE: View.GONE);
            } catch (Exception ex) {
                // A failure at any step stops the remaining setup, but the builder is still
                // returned with the calendar field already assigned.
                ex.printStackTrace();
            }
            return this;
        }
    }
}
