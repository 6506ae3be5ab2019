/*
 * Collects a new schedule entry and submits it. Type, start and end come from popups and dialogs
 * that receive this activity through callbacks, while address and content are typed in. On submit
 * the fields are checked in a fixed order, the end time is moved onto the start's date, and the
 * entry is sent through AppApi.submitReservation with second-based timestamps and
 * RiLiAddResultCallback.
 */
package com.jd.jt2.app.activities.config;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.AppApi;
import app.util2.AppUtils;
import app.dialog2.DateTimeDialog;
import app.dialog2.ReportPopup;
import app.activity.events.BaseActivity;
import app.activity.callbacks.DateSelectCallback;
import app.activity.callbacks.RiLiAddResultCallback;
import app.activity.callbacks.RiLiDateChangeListener;
import app.activity.callbacks.RiLiTextCallback;

import cn.com.cs.app.R;

import java.util.Calendar;

public class YuYueRiLiAddActivity extends BaseActivity implements View.OnClickListener {

    /**
     * No code in this class assigns startCalendar or endCalendar; they stay null until set from
     * outside, which submit checks. selectedEndCalendar is filled only during submit.
     */
    public Calendar startCalendar,endCalendar,selectedEndCalendar;

    public TextView typeNameTV,startTV,endTV;

    public EditText addressET,contentET;

    /**
     * -1 means no type chosen yet, and submit rejects it.
     */
    public int typeId = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuyueriliadd);
        applyStatusBarStyle();
        initBackButton();
        setTitleText("新建日程");
        findViewById(R.id.typell).setOnClickListener(this);
        findViewById(R.id.startll).setOnClickListener(this);
        findViewById(R.id.endll).setOnClickListener(this);
        findViewById(R.id.cancelTV).setOnClickListener(this);
        findViewById(R.id.submitTV).setOnClickListener(this);

        typeNameTV = findViewById(R.id.typeNameTV);
        addressET = findViewById(R.id.addressET);
        startTV = findViewById(R.id.startTV);
        endTV = findViewById(R.id.endTV);
        contentET = findViewById(R.id.contentET);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every tap, before the id is even checked.
        AppUtils.hideKeyboard(topActivity);
        boolean pass = true;
        switch (v.getId())
        {
            case R.id.cancelTV:
                finish();
                break;
            case R.id.typell:
                ReportPopup reportPopup = new ReportPopup(topActivity);
                reportPopup.callback = new RiLiTextCallback(this);
                reportPopup.showAtLocation(reportPopup.contentView, Gravity.BOTTOM, 0, 0);
                reportPopup.setBackgroundAlpha(true);
                break;
            case R.id.startll:
                DateTimeDialog.Builder builder = new DateTimeDialog.Builder(topActivity);
                // startCalendar may still be null the first time this dialog opens; the start
                // dialog passes true and the end dialog false as the second argument.
                builder.setCalendar(startCalendar, true);
                builder.callback = new RiLiDateChangeListener(this);
                builder.create().show();
                break;
            case R.id.endll:
                DateTimeDialog.Builder startBuilder = new DateTimeDialog.Builder(topActivity);
                startBuilder.setCalendar(endCalendar, false);
                startBuilder.callback = new DateSelectCallback(this);
                startBuilder.create().show();
                break;
            case R.id.submitTV:
                // Checks run in order type, address, start, end, time order; only the first
                // failure shows a toast, and pass stays true only when all succeed.
                if(typeId == -1)
                {
                    AppUtils.showToast(topActivity, "未选择类型");
                    pass = false;
                }
                else
                {
                    if(TextUtils.isEmpty(addressET.getText().toString().trim()))
                    {
                        AppUtils.showToast(topActivity, "请输入地点");
                        pass = false;
                    }
                    else
                    {
                        if(startCalendar == null)
                        {
                            AppUtils.showToast(topActivity, "请选择开始时间");
                            pass = false;
                        }
                        else
                        {
                            if(endCalendar == null)
                            {
                                AppUtils.showToast(topActivity, "请选择结束时间");
                                pass = false;
                            }
                            else
                            {
                                // selectedEndCalendar is the same object as endCalendar, not a
                                // copy, so the set below changes both. The end keeps its own time
                                // of day but takes the start's date: start on day 5 at 14:00 and
                                // end on day 7 at 13:00 becomes day 5 at 13:00, which fails the
                                // check below.
                                selectedEndCalendar = endCalendar;
                                endCalendar.set(startCalendar.get(Calendar.YEAR),
                                        startCalendar.get(Calendar.MONTH),
                                        startCalendar.get(Calendar.DAY_OF_MONTH));
                                // Equal start and end times pass.
                                if(startCalendar.getTimeInMillis() > selectedEndCalendar.getTimeInMillis())
                                {
                                    AppUtils.showToast(topActivity, "开始时间大于结束时间");
                                    pass = false;
                                }
                            }
                        }
                    }
                }

                if(pass)
                {
                    String address = addressET.getText().toString().trim();
                    String content = contentET.getText().toString().trim();

                    // Integer division turns milliseconds into whole seconds, dropping any
                    // remainder.
                    long startTimestamp = startCalendar.getTimeInMillis() / 1000;
                    long endTimestamp = selectedEndCalendar.getTimeInMillis() / 1000;

                    AppApi.submitReservation("",
                            typeId, address, startTimestamp, endTimestamp,
                            content, new RiLiAddResultCallback(this));
                }

                break;
        }
    }

}
