/*
 * Shows one month of schedule entries as a seven-column day grid above a list of entries.
 * showMonth rebuilds the shared days list with blank cells for the weekdays before day 1, records
 * that count in firstDayOffset, clears selectedDay and calls loadReservations, which fires two
 * independent requests whose results reach this activity through RiLiListCallback and
 * RiLiStatusConsumer. filterReservations walks allDataList, marks days that have entries and fills
 * the list with the selected day's entries, or the whole month when selectedDay is -1. The arrows,
 * the title's date picker and a return from YuYueRiLiAddActivity with code 10 lead back to
 * showMonth or loadReservations.
 */
package com.jd.jt2.app.activities.config;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.StockUtils2;
import app.ui.recycler.BaseRecyclerAdapter;
import app.config.ApiUrls;
import app.common.event.ThemeColor;
import app.util.AppApi;
import app.util2.AppUtils;
import app.util.ImageUtils;
import app.util.KeyValueStore;
import app.util.NetworkClient;
import app.dialog2.CalendarDialog;
import app.ui.swipe.ScrollLimitCallback;
import app.ui.adapter.CalendarAdapter;
import app.activity.events.BaseActivity;
import app.activity.callbacks.DayItemSpacing;
import app.activity.callbacks.DayListAdapter;
import app.activity.callbacks.RiLiListCallback;
import app.activity.callbacks.RiLiStatusConsumer;
import app.activity.callbacks.RiLiSwitchListener;
import app.activity.callbacks.RiLiTimeSelectListener;

import cn.com.cs.app.R;

import com.jd.jr.stock.frame.widget.SwitchButton;
import com.jd.jt2.app.bean.RiLiBean;
import com.jd.jt2.app.bean.RiLiDataBean;
import com.jd.jt2.lib.model.NetModel;
import com.jd.jt2.lib.widget.MineLinearLayoutManager;

import androidx.recyclerview.widget.ItemTouchHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class YuYueRiLiActivity extends BaseActivity implements View.OnClickListener {
    public ImageView leftArrow;
    public ImageView rightArrow;

    public TextView titleTV;

    /**
     * The month being shown; month is zero-based like Calendar.MONTH, so the title prints month +
     * 1.
     */
    public int year,month;

    public SwitchButton switchButton;

    public RecyclerView dataRecyclerView;

    /**
     * allDataList is the pool filterReservations scans; selectedDataList is rebuilt from it on
     * each call and then copied into dataAdapter's items.
     */
    public List<RiLiDataBean> allDataList,selectedDataList;

    public CalendarAdapter dataAdapter;

    public int currentYear,currentMonth,currentDay;

    public RecyclerView calendarRecyclerView;

    /**
     * Blank leading cells in the grid: DAY_OF_WEEK of the 1st minus 1, so a month starting on
     * Sunday gets 0 and one starting on Wednesday (DAY_OF_WEEK 4) gets 3; day d sits at index d -
     * 1 + firstDayOffset.
     */
    public int firstDayOffset;

    public BaseRecyclerAdapter<RiLiBean> calendarAdapter;

    public ArrayList<RiLiBean> days;

    public String reservationType = "2";

    /**
     * -1 means no day is picked, which makes filterReservations keep every entry of the month;
     * showMonth resets it to -1.
     */
    public int selectedDay = -1;

    /**
     * "1" while reservation reminders are switched on.
     */
    public String status;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyuerili);
        applyStatusBarStyle();
        KeyValueStore.setStatusBarColor(topActivity, ThemeColor.WHITE);
        changeActionBarHeight(findViewById(R.id.ll_root));
        initBackButton();
        titleTV = findViewById(R.id.riliTitleTV);
        leftArrow = findViewById(R.id.leftIV);
        leftArrow.setOnClickListener(this);
        rightArrow = findViewById(R.id.rightIV);
        rightArrow.setOnClickListener(this);
        rightArrow.setSelected(true);
        findViewById(R.id.riliIV).setOnClickListener(this);
        titleTV.setOnClickListener(this);
        switchButton = findViewById(R.id.switchBtn);
        switchButton.setOnCheckedChangeListener(new RiLiSwitchListener(this));
        calendarRecyclerView = findViewById(R.id.riliRV);
        days = new ArrayList<>();
        // Seven columns, one per weekday, matching the blank-cell offset computed in showMonth.
        calendarRecyclerView.setLayoutManager(new GridLayoutManager(topActivity, 7));
        calendarRecyclerView.setFocusable(false);
        calendarRecyclerView.setNestedScrollingEnabled(false);
        calendarAdapter = new DayListAdapter(this, topActivity, R.layout.item_rili, days);
        calendarRecyclerView.setAdapter(calendarAdapter);
        dataRecyclerView = findViewById(R.id.dataRV);
        allDataList = new ArrayList<>();
        selectedDataList = new ArrayList<>();
        MineLinearLayoutManager linearLayoutManager = new MineLinearLayoutManager(topActivity,
                RecyclerView.VERTICAL, false);
        dataRecyclerView.setLayoutManager(linearLayoutManager);
        int space = AppUtils.dp2px(topActivity, 10.0F);
        dataRecyclerView.addItemDecoration(new DayItemSpacing(this, space));
        dataRecyclerView.setHasFixedSize(true);
        dataRecyclerView.setNestedScrollingEnabled(false);
        dataRecyclerView.setItemViewCacheSize(100);
        dataRecyclerView.setFocusable(false);
        // calendarListener is a field initializer, so it already exists when onCreate runs and is
        // not null here.
        dataAdapter = new CalendarAdapter(topActivity, calendarListener);
        dataRecyclerView.setAdapter(dataAdapter);
        // ItemTouchHelper routes row gestures to ScrollLimitCallback, which is given the adapter
        // and a 60dp width in pixels.
        ScrollLimitCallback callback = new ScrollLimitCallback(dataAdapter,
                AppUtils.dp2px(topActivity, 60.0F));
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(dataRecyclerView);
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);//0-11
        currentDay = calendar.get(Calendar.DATE);
        showMonth(currentYear, currentMonth);
    }

    public final void loadReservations() {
        // The entry request and the message request with messageType 5 are independent, so their
        // results can arrive in either order.
        AppApi.loadCalendarData(year, month, new RiLiListCallback(this));
        NetModel.RequestModel model = new NetModel.RequestModel()
                .url(ApiUrls.MESSAGE_URL)
                .addParam("messageType", "5");
        // The request runs on the io scheduler and RiLiStatusConsumer is called on the main
        // thread; errors go to RxJava's missing-handler consumer.
        NetworkClient.INSTANCE.requestJson(model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new RiLiStatusConsumer(this),
                        Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }

    public final void filterReservations() {
        selectedDataList.clear();
        for (int i = 0; i < allDataList.size(); i++) {
            RiLiDataBean bean = allDataList.get(i);
            // startTime is compared with the clock in seconds, so it is held in seconds; type 5
            // entries that have already started are skipped and neither marked nor listed.
            if ("5".equals(bean.reservationType) && System.currentTimeMillis() / 1000 > bean.startTime)
                continue;
            String date = ImageUtils.formatTimestamp("" + bean.startTime, "d");
            int day = StockUtils2.parseIntSafe(date);
            // Every kept entry marks its day in the grid, even when a different day is selected,
            // so the marks cover all kept entries of the month. Example: with firstDayOffset 3, an
            // entry on day 1 marks index 3.
            days.get(day - 1 + firstDayOffset).hasData = true;
            if (day == selectedDay || selectedDay == -1)
                selectedDataList.add(bean);
        }
        // The adapter's own list is replaced in place and fully redrawn, then the grid is reset so
        // the new hasData marks show.
        dataAdapter.items.clear();
        dataAdapter.items.addAll(selectedDataList);
        dataAdapter.notifyDataSetChanged();
        calendarAdapter.setItems(days);
    }

    public final void showMonth(int year, int month) {
        this.year = year;
        this.month = month;
        // Both fields are zero-padded to two digits, so month index 2 prints as 03.
        titleTV.setText(String.format(Locale.getDefault(), "%02d年%02d月", year, month + 1));
        Calendar monthCalendar = Calendar.getInstance();
        // Only year, month and day are set; the time of day stays at now, which getActualMaximum
        // and DAY_OF_WEEK ignore.
        monthCalendar.set(year, month, 1);

        int maxDays = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        firstDayOffset = monthCalendar.get(Calendar.DAY_OF_WEEK) - 1;

        selectedDay = -1;
        // Rebuilding drops every hasData mark from the previous month before filterReservations
        // sets them again.
        days.clear();
        for (int i = 0; i < firstDayOffset; i++) {
            days.add(new RiLiBean());
        }

        for (int day = 1; day <= maxDays; day++) {
            days.add(new RiLiBean(year, month, day));
        }
        calendarAdapter.setItems(days);
        loadReservations();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftIV:
                // At January the view moves to December of the previous year, but not below 1970:
                // at January 1970 nothing reloads, though the arrow selection still switches.
                if (month > 0) {
                    month--;
                    showMonth(year, month);
                } else if (year > 1970) {
                    year--;
                    month = 11;
                    showMonth(year, month);
                }
                leftArrow.setSelected(true);
                rightArrow.setSelected(false);
                break;
            case R.id.rightIV:
                // month > 10 means December, which wraps to January of the next year; there is no
                // upper year limit.
                if (month > 10) {
                    year++;
                    month = 0;
                    showMonth(year, month);
                } else {
                    month++;
                    showMonth(year, month);
                }
                leftArrow.setSelected(false);
                rightArrow.setSelected(true);
                break;
            case R.id.riliTitleTV:
                CalendarDialog.Builder builder = new CalendarDialog.Builder(topActivity);
                builder.initDate(year + "-" + (month + 1), "yyyy-MM");
                builder.callback = new RiLiTimeSelectListener(this);
                builder.create().show();
                break;
            case R.id.riliIV:
                // Request code 10 is the one onActivityResult checks before reloading.
                topActivity.startActivityForResult(
                        new Intent(topActivity,
                                YuYueRiLiAddActivity.class),
                        10, null);
                break;
        }
    }

    public CalendarAdapter.CalendarListener calendarListener = new CalendarCallback(this);

    /**
     * The entry list's listener; deleting an entry reaches the activity through it (rows open
     * their own detail).
     */
    public static class CalendarCallback implements CalendarAdapter.CalendarListener {
        public final YuYueRiLiActivity activity;

        public CalendarCallback(YuYueRiLiActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 10; a cancelled or differently coded return leaves the list as it is.
        if(requestCode == 10 && resultCode == 10){
            loadReservations();
        }
    }
}
